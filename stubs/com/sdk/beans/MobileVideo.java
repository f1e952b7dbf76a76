/*
 * 替身: 视频 SDK 的节目信息 (节点 id 与内容 id).
 */
package com.sdk.beans;

public class MobileVideo {
	private final String nodeId;
	private final String contentId;

	public MobileVideo(String nodeId, String contentId) {
		this.nodeId = nodeId;
		this.contentId = contentId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getContentId() {
		return contentId;
	}
}
