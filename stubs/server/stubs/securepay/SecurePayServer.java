package stubs.securepay;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the LianLian (yintong) secure-pay server that com.zenbevio.secure.net.HttpRequester posts to:
 * a billing service, not rebuilt. On 127.0.0.1 at a free port, under /secure_server/ (url() is the base to put in
 * ServerUrls). It checks the request's MD5 signature the way SignUtils makes it (sorted non-empty k=v pairs joined
 * with '&' and "sign_key=KEY") and answers every signed pay request "unpaid" (ret_code 001006), echoing the order's
 * transcode, no_order and money_order; a bad signature gets 001001. Other paths get the server's HTML 404 page.
 */
public class SecurePayServer {

	public static final String UNPAID = "001006";
	public static final String BAD_SIGN = "001001";

	private final HttpServer server;
	private final String signKey;

	public SecurePayServer(String signKey) throws IOException {
		this.signKey = signKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/secure_server/", this::handle);
		server.start();
	}

	/** Base address of the server, ending in '/'. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/secure_server/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		JSONObject answer = new JSONObject();
		try {
			JSONObject req = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			if (!sign(req).equals(req.optString("signature"))) {
				answer.put("ret_code", BAD_SIGN).put("ret_msg", "商户请求签名未通过");
			} else {
				answer.put("ret_code", UNPAID).put("ret_msg", "订单未支付");
				answer.put("transcode", req.optString("transcode"));
				answer.put("no_order", req.optString("no_order"));
				answer.put("money_order", req.optString("money_order"));
			}
		} catch (Exception e) {
			try {
				answer.put("ret_code", "001004").put("ret_msg", "商户请求参数校验错误[" + e.getMessage() + "]");
			} catch (Exception ignored) {
			}
		}
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private String sign(JSONObject req) throws Exception {
		List<String> pairs = new ArrayList<>();
		for (Iterator<String> it = req.keys(); it.hasNext();) {
			String k = it.next();
			String v = req.optString(k, "");
			if (!k.equals("signature") && !v.isEmpty()) {
				pairs.add(k + "=" + v);
			}
		}
		Collections.sort(pairs, (a, b) -> a.substring(0, a.indexOf('=')).compareTo(b.substring(0, b.indexOf('='))));
		String text = String.join("&", pairs) + "&sign_key=" + signKey;
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
