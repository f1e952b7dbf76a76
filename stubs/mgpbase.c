/* 替身: 原生库 libmgpbase 为空, 只为让 JZApplication 的 System.loadLibrary("mgpbase") 找到它. */
