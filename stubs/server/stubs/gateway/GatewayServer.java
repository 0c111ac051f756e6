package stubs.gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the quick-pay payment gateway (99bill mobile quick pay) that com.brilavia posts its XML messages to.
 * 快捷支付网关替身：接收SDK的XML报文，按报文头(pubMsg)中的msgType处理，返回紧凑的XML(标签之间没有空白)。
 * 用户证书、绑定卡、短信验证码、订单都保存在内存中；银行、卡BIN和校验项来自同目录的banks.txt。
 * 支付结果一律为未支付成功(payResult 2)，只有测试自己调用approvePayments(true)后才为成功。
 */
public class GatewayServer {

	public static final String BANKS_FILE = "stubs/server/stubs/gateway/banks.txt";
	public static final String MERCHANT_KEY_FILE = "src/main/assets/keys/PrivateKey_Produce.pem";

	/** 受理的银行卡种：bankId+cardType -> {bankId, 名称, 卡种, 校验项} */
	private final Map<String, String[]> banks = new LinkedHashMap<String, String[]>();
	/** 卡BIN：前缀 -> {bankId, 卡种, noticeFlag} */
	private final Map<String, String[]> bins = new HashMap<String, String[]>();

	private final Map<String, User> usersByPartner = new HashMap<String, User>();
	private final Map<String, User> usersByCert = new HashMap<String, User>();
	private final Map<String, Pending> pendings = new HashMap<String, Pending>();
	/** 已提交支付的订单 */
	private final Map<String, Card> submittedOrders = new HashMap<String, Card>();
	private final List<String> smsLog = new ArrayList<String>();
	private final Random random = new Random();
	private final PublicKey merchantKey;
	private final HttpServer server;
	private volatile boolean approvePayments;
	private int certSeq;

	private static class User {
		KeyPair keyPair;
		List<Card> cards = new ArrayList<Card>();
		int cardSeq;
	}

	private static class Card {
		String pan, shortPan, phone, bankId, cardType, cardId, lastUsedTime;
	}

	/** 已下发短信验证码、等待支付的交易 */
	private static class Pending {
		User user;
		Card card;
		boolean newCard;
		String code, orderId;
	}

	private GatewayServer() throws Exception {
		for (String line : Files.readAllLines(Paths.get(BANKS_FILE), StandardCharsets.UTF_8)) {
			String[] f = line.trim().split("\\s+");
			if (f[0].equals("bank")) {
				banks.put(f[1] + f[3], new String[] { f[1], f[2], f[3], f[4] });
			} else if (f[0].equals("bin")) {
				bins.put(f[1], new String[] { f[2], f[3], f[4] });
			}
		}
		merchantKey = publicKeyOf(new String(Files.readAllBytes(Paths.get(MERCHANT_KEY_FILE)), StandardCharsets.US_ASCII));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/payment", this::handle);
		server.start();
	}

	/** 在127.0.0.1的空闲端口启动 */
	public static GatewayServer start() {
		try {
			return new GatewayServer();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/payment";
	}

	public void stop() {
		server.stop(0);
	}

	/** 只有测试自己调用：之后查询支付结果为成功 */
	public void approvePayments(boolean approve) {
		approvePayments = approve;
	}

	/** 最近一条下发的短信验证码 */
	public synchronized String lastSmsCode() {
		return smsLog.isEmpty() ? null : smsLog.get(smsLog.size() - 1);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String reply;
		try {
			reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>" + answer(body) + "</message>";
		} catch (RuntimeException e) {
			reply = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><message>" + fail("96", "系统故障") + "</message>";
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private synchronized String answer(String body) {
		String head = tag(body, "pubMsg");
		int from = body.indexOf("<msgContent>");
		int to = body.indexOf("</msgContent>");
		String content = body.substring(from, to + "</msgContent>".length());
		String msgType = tag(head, "msgType");
		String partner = tag(head, "mebCode") + "|" + tag(head, "merchantId") + "|" + tag(head, "partnerUserId");
		if ("M056".equals(msgType)) {
			return issueCert(head, content, partner);
		}
		User user = usersByCert.get(tag(head, "certNo"));
		if (user == null || user != usersByPartner.get(partner)
				|| !verify(user.keyPair.getPublic(), content, tag(head, "sign"))) {
			return fail("A1", "用户签名验证失败");
		}
		switch (msgType) {
		case "M058":
			return checkOrder(content);
		case "M007":
			return bindInfo(user);
		case "M057":
			return cardBin(tag(content, "pan"));
		case "M063":
			return sendSms(user, content);
		case "M009":
		case "M010":
			return pay(user, content, "M009".equals(msgType));
		case "M059":
			return payResult(tag(content, "orderId"));
		case "M008":
			return unbind(user, content);
		default:
			return fail("A0", "不支持的报文类型" + msgType);
		}
	}

	/** M056：验证商户的查询签名，给用户下发证书号和私钥 */
	private String issueCert(String head, String content, String partner) {
		String querySrc = "mebCode=" + tag(head, "mebCode") + "&merchantId=" + tag(head, "merchantId")
				+ "&partnerUserId=" + tag(head, "partnerUserId");
		if (!verify(merchantKey, querySrc, tag(content, "querySign"))) {
			return fail("A2", "商户签名验证失败");
		}
		User user = usersByPartner.get(partner);
		if (user == null) {
			user = new User();
			usersByPartner.put(partner, user);
		}
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			user.keyPair = generator.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		String certNo = "CERT" + (++certSeq);
		usersByCert.put(certNo, user);
		return ok() + el("certNo", certNo)
				+ el("privateKey", Base64.getEncoder().encodeToString(user.keyPair.getPrivate().getEncoded()));
	}

	/** M058：订单签名和金额(分，正整数)正确时verifyResult为0 */
	private String checkOrder(String c) {
		StringBuilder src = new StringBuilder("orderId=" + tag(c, "orderId") + "&amt=" + tag(c, "amt"));
		String[][] optional = { { "merchantName", "merchantDisplayName" }, { "productName", "productName" },
				{ "unitPrice", "unitPrice" }, { "total", "total" }, { "merchantOrderTime", "merchantOrderTime" } };
		for (String[] o : optional) {
			if (!tag(c, o[1]).isEmpty()) {
				src.append('&').append(o[0]).append('=').append(tag(c, o[1]));
			}
		}
		boolean right = verify(merchantKey, src.toString(), tag(c, "orderSign")) && tag(c, "amt").matches("0*[1-9]\\d*");
		return ok() + el("verifyResult", right ? "0" : "1");
	}

	/** M007：绑定卡(按最后使用时间)、受理银行、各银行需要校验的项 */
	private String bindInfo(User user) {
		StringBuilder[] cards = new StringBuilder[6];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = new StringBuilder();
		}
		for (Card card : user.cards) {
			String[] values = { card.shortPan, card.phone.substring(card.phone.length() - 4), card.bankId, card.cardId,
					card.lastUsedTime, card.cardType };
			for (int i = 0; i < values.length; i++) {
				cards[i].append(cards[i].length() > 0 ? "#" : "").append(values[i]);
			}
		}
		StringBuilder credit = new StringBuilder(), creditNames = new StringBuilder();
		StringBuilder debit = new StringBuilder(), debitNames = new StringBuilder();
		StringBuilder checks = new StringBuilder("<checkMapList>");
		for (String[] b : banks.values()) {
			StringBuilder ids = b[2].equals("1") ? credit : debit;
			StringBuilder names = b[2].equals("1") ? creditNames : debitNames;
			ids.append(ids.length() > 0 ? "#" : "").append(b[0]);
			names.append(names.length() > 0 ? "#" : "").append(b[1]);
			String f = b[3];
			checks.append("<checkMap>").append(el("bankId", b[0])).append(el("cardType", b[2]))
					.append(el("chnnelCode", "QP")).append(el("pan", "1")).append(el("cvv2", f.substring(0, 1)))
					.append(el("expiredDate", f.substring(1, 2))).append(el("idType", "0"))
					.append(el("idNumber", f.substring(2, 3))).append(el("cardHolderName", f.substring(3, 4)))
					.append(el("mobile", f.substring(4, 5))).append(el("validateCode", "1")).append(el("supCard", "1"))
					.append("</checkMap>");
		}
		checks.append("</checkMapList>");
		return ok() + el("shortPans", cards[0].toString()) + el("shortPhones", cards[1].toString())
				+ el("bankIds", cards[2].toString()) + el("cardIds", cards[3].toString())
				+ el("lastUsedTimes", cards[4].toString()) + el("cardTypes", cards[5].toString())
				+ el("authBankIds", credit.toString()) + el("authBankNames", creditNames.toString())
				+ el("authDebitBankIds", debit.toString()) + el("authDebitBankNames", debitNames.toString()) + checks;
	}

	/** 卡号前缀最长匹配 */
	private String[] findBin(String pan) {
		for (int len = Math.min(pan.length(), 10); len > 0; len--) {
			String[] bin = bins.get(pan.substring(0, len));
			if (bin != null) {
				return bin;
			}
		}
		return null;
	}

	/** M057：卡BIN查询 */
	private String cardBin(String pan) {
		String[] bin = findBin(pan);
		if (bin == null) {
			return fail("A3", "无法识别的银行卡号");
		}
		return ok() + el("bankId", bin[0]) + el("cardType", bin[1]) + el("noticeFlag", bin[2]);
	}

	/** M063：新卡校验卡信息，绑定卡按后4位查找；下发短信验证码，返回token */
	private String sendSms(User user, String c) {
		Pending p = new Pending();
		p.user = user;
		p.orderId = tag(c, "orderId");
		if ("1".equals(tag(c, "vaType"))) {
			String pan = tag(c, "pan");
			String[] bin = findBin(pan);
			String[] bank = bin == null ? null : banks.get(bin[0] + bin[1]);
			if (bank == null || !bin[0].equals(tag(c, "bankId"))) {
				return fail("A3", "您填写的银行卡不在受理范围内");
			}
			String[][] required = { { "cvv2", "CVV2" }, { "expireDate", "有效期" }, { "id", "身份证号" },
					{ "holderName", "姓名" }, { "phoneNo", "手机号" } };
			for (int i = 0; i < required.length; i++) {
				if (bank[3].charAt(i) == '1' && tag(c, required[i][0]).isEmpty()) {
					return fail("A4", required[i][1] + "不能为空");
				}
			}
			p.newCard = true;
			p.card = new Card();
			p.card.pan = pan;
			p.card.shortPan = pan.substring(pan.length() - 4);
			p.card.phone = tag(c, "phoneNo");
			p.card.bankId = bin[0];
			p.card.cardType = bin[1];
		} else {
			for (Card card : user.cards) {
				if (card.shortPan.equals(tag(c, "shortPan"))) {
					p.card = card;
				}
			}
			if (p.card == null) {
				return fail("A7", "没有找到该绑定卡");
			}
		}
		p.code = String.format("%06d", random.nextInt(1000000));
		String token = Long.toHexString(random.nextLong());
		pendings.put(token, p);
		smsLog.add(p.code);
		return ok() + el("token", token);
	}

	/** M009(新卡)/M010(绑定卡)：核对token和验证码，新卡绑定，订单提交 */
	private String pay(User user, String c, boolean newCard) {
		Pending p = pendings.get(tag(c, "token"));
		if (p == null || p.user != user || p.newCard != newCard || !p.orderId.equals(tag(c, "orderId"))) {
			return fail("A6", "交易已失效，请重新获取验证码");
		}
		if (!p.code.equals(tag(c, "validateCode"))) {
			return fail("A5", "短信验证码错误");
		}
		pendings.remove(tag(c, "token"));
		if (newCard) {
			p.card.cardId = String.valueOf(++user.cardSeq);
			user.cards.add(p.card);
		}
		p.card.lastUsedTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		submittedOrders.put(p.orderId, p.card);
		return ok();
	}

	/** M059：0未支付(未提交)，提交后只有approvePayments时为1成功，否则2失败 */
	private String payResult(String orderId) {
		String result = !submittedOrders.containsKey(orderId) ? "0" : approvePayments ? "1" : "2";
		return ok() + el("payResult", result);
	}

	/** M008：解绑一张(shortPan,bankId)或多张(shortPans,bankIds以#分隔) */
	private String unbind(User user, String c) {
		String pans = tag(c, "shortPans").isEmpty() ? tag(c, "shortPan") : tag(c, "shortPans");
		String ids = tag(c, "bankIds").isEmpty() ? tag(c, "bankId") : tag(c, "bankIds");
		String[] panArr = pans.split("#");
		String[] idArr = ids.split("#");
		StringBuilder results = new StringBuilder();
		for (int i = 0; i < panArr.length; i++) {
			Card found = null;
			for (Card card : user.cards) {
				if (card.shortPan.equals(panArr[i]) && i < idArr.length && card.bankId.equals(idArr[i])) {
					found = card;
				}
			}
			results.append(i > 0 ? "#" : "").append(found != null && user.cards.remove(found) ? "1" : "2");
		}
		return ok() + el("unbindResults", results.toString()) + el("shortPans", pans) + el("bankIds", ids);
	}

	private static String ok() {
		return el("responseCode", "00") + el("responseMsg", "成功");
	}

	private static String fail(String code, String msg) {
		return el("responseCode", code) + el("responseMsg", msg);
	}

	private static String el(String name, String value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	/** 按标签截取报文中的值，还原XML转义 */
	private static String tag(String xml, String name) {
		Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
				.replace("&apos;", "'").replace("&amp;", "&") : "";
	}

	private static boolean verify(PublicKey key, String src, String sign) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(src.getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getDecoder().decode(sign));
		} catch (Exception e) {
			return false;
		}
	}

	/** 商户在网关登记的公钥，由Demo的商户私钥算出 */
	private static PublicKey publicKeyOf(String pem) throws Exception {
		String base64 = pem.replaceAll("-----[^-]+-----", "").replaceAll("\\s", "");
		KeyFactory factory = KeyFactory.getInstance("RSA");
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) factory
				.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
		return factory.generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
	}
}
