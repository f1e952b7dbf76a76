/*
 * 替身: 激活服务器 http://api.test.tvportal.example/activation1/activation (无法在此获得).
 * 监听 127.0.0.1:80 (hosts 文件把域名指到这里), 收表单 POST; channel 与 sn 都不为空时
 * 回答 {"status":"1"}, 否则 {"status":"0"}.
 */
package activation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ActivationServer implements HttpHandler {
	private HttpServer server;
	private volatile Map<String, String> lastForm;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/activation1/activation", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** 最近一次收到的表单 */
	public Map<String, String> lastForm() {
		return lastForm;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : read(exchange.getRequestBody()).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		lastForm = form;
		boolean ok = "POST".equals(exchange.getRequestMethod()) && notEmpty(form.get("channel"))
				&& notEmpty(form.get("sn"));
		byte[] body = ("{\"status\":\"" + (ok ? "1" : "0") + "\"}").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static boolean notEmpty(String s) {
		return s != null && s.length() > 0;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toString("UTF-8");
	}
}
