/*
 * Translates error codes returned by the API into Chinese messages for display. The constructor
 * fills a lookup table once. getMessage then answers each code from that table, falling back to a
 * generic text, and records the answer as the last message. Some coupon and order texts are built
 * from AppConfig strings when the object is constructed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * API调取错误代号对照信息
 */
public class ErrorMessages {
    /**
     * Keys are the server's dotted error codes, and values are the messages shown for them.
     */
    private Map<String, String> messages;
	/**
	 * Overwritten by every getMessage call and null until the first one. No method shown here
	 * reads it.
	 */
	private String lastMessage = null;
	  
	//-------------------------------------------------------------------------
	//construct

	/**
	 * 构造方法
	 */
	public ErrorMessages() {
		// Putting a key that is already present replaces its earlier message, so the last put of a
		// code wins.
		messages = new HashMap<String, String>();
		messages.put("account.login.password.wrong", "登录时密码错误");
		messages.put("account.login.username.wrong", "登录时用户名错误");
		messages.put("account.login.error", "登录时出错（未知错误）");
		messages.put("account.logout.error", "登出时出错（未知错误）");
		messages.put("account.register.error", "注册时出错（未知错误）");
		messages.put("account.register.username.empty", "注册：用户名不可以为空！");
		messages.put("account.register.username.illegal",  "注册：用户名不能包含特殊字符！");
		messages.put("account.register.password.empty", "注册：密码不可以为空！");
		messages.put("account.register.password.illegal", "注册：密码最少需要4位！");
		messages.put("account.register.mail.illegal", "注册：邮箱地址不正确！");
		messages.put("account.register.username.exists", "注册：用户名已经存在！");
		messages.put("account.register.mail.exists", "注册：Email 地址已经被使用！");
		messages.put("account.vfsend.error", "发送注册验证码时出现错误");
		messages.put("account.register_phone.vfcode.error", "手机注册时的号码或验证码错误");
		messages.put("account.register_phone.register.error", "手机号注册时出现错误");
		messages.put("account.phone.format.error", "手机号格式错误");
		messages.put("account.phone.exists.error", "该手机号已经被其他账户绑定");
		messages.put("account.phone.exists.error", "该手机号已经被其他账户绑定");
		
		messages.put("member.scrap_password.error", "用户原始密码错误");
		messages.put("member.diffrent.password", "两次输入的密码不一致");
		messages.put("member.uc.password.fail", "UC密码修改失败");
		
		messages.put("server.handler.missing", "找不到相应的API处理逻辑");
		messages.put("server.handler.silence", "API处理逻辑没有返回数据");
		messages.put("params.item.missing", "API请求参数缺失");

		messages.put("client.seckey.error", "客户端密钥校验失败");
		messages.put("client.token.error", "客户端令牌校验失败");
		messages.put("client.login.no", "客户端未登录");
		
		messages.put("io.protocol.found.no", "未找到对应的API字段输出协议");

		messages.put("apim.join.cross.api.cmd.error", "联合查询命令出错");
		
		messages.put("address.save.path.illegal", "非法的省市区信息");
		messages.put("address.save.privilege.denied", "没有保存权限（非法修改其他人的地址）");
		messages.put("address.found.no", "找不到对应的地址数据");
		messages.put("address.address.id.error", "错误的地址序号");
		messages.put("address.delete.no", "删除失败");

		// AppConfig.shareDescription is concatenated here at construction, so later changes to it
		// do not alter messages already stored.
		messages.put("coupon.found.no", AppConfig.shareDescription + "券未找到");
		messages.put("coupon.user.privilege.denied", "没有查询权限（非法查询其他人的" + AppConfig.shareDescription + "券）");
		messages.put("coupon.be.overdue", AppConfig.shareDescription + "卷已过期");
		messages.put("coupon.be.used", AppConfig.shareDescription + "卷已使用");
		// This key has no dotted prefix. Lookups must match it exactly as "be-invalid".
		messages.put("be-invalid", AppConfig.shareDescription + "券已失效");
		messages.put("coupon.access.denied", AppConfig.shareDescription + "券不属于您的产品");
		messages.put("coupon.password.wrong", AppConfig.shareDescription + "券密码错误");

		messages.put("order.address.no", "订单中没有地址信息，无法获取快递列表");

		messages.put("image.found.no", "找不到对应的图片资源");
		messages.put("order.found.no", "找不到对应的订单");
		messages.put("order.user.privilege.denied", "订单访问拒绝（非法操作其他人的订单）");
		messages.put("order.status.invalid", "订单状态无效（无法再进行操作）");
		messages.put("order.payment.overdue", "订单已经支付（无法再进行操作）");
		messages.put("order.product.buy.toomore", " 您一次不能购买这么多");
		messages.put("order.product.id.false", "订单产品：请选择你要购买的产品！");
		messages.put("order.product.found.no", "订单产品：没有找到相应的产品！");
		// AppConfig.shareTitle is read only once, when the constructor runs.
		messages.put("order.product.begin.no", "订单产品："+AppConfig.shareTitle+"还没有开始哦！");
		messages.put("order.product.overdue", "订单产品："+AppConfig.shareTitle+"已经结束了哦！");
		messages.put("order.product.sellout", "订单产品：该产品已经卖完了！下次请赶早");
		messages.put("order.product.surplus.enough.no", "订单产品：该产品库存已经不足，请重新下单购买！");
		messages.put("order.product.bought.yes", "订单产品：您已经购买过此产品了哦！");
		messages.put("order.info.access.denied", "订单信息访问被拒绝（非法获取其他人的订单信息）");
		messages.put("order.create.error", "创建订单时出错（未知错误）");
		messages.put("order.put.fields.illegal", "非法的订单字段写入");
		messages.put("order.put.address.error", "向订单中写入地址信息时出错（找不到对应的地址数据或者使用了其他人的地址数据）");

		messages.put("prize.phone.binded", "此用户已经绑定了手机");
		messages.put("prize.phone.binded.other", "手机号码已经被其他用户绑定");
		messages.put("prize.not.send.vcode", "手机号码还未发送过验证码");
		messages.put("prize.duplicate.phone", "手机号码已经被其他用户绑定");
		messages.put("prize.phone.checked", "手机号码已经验证过了");
		messages.put("prize.vcode.invalid", "无效的验证码");
		messages.put("prize.phone.do.not.check", "手机号码还未验证,不能参与抽奖");
		messages.put("prize.product.invalid", "产品不可购买");
		
		messages.put("payment.linker.error", "生成支付链接时出错");
		messages.put("payment.gateway.illegal", "无效的支付方式");
		messages.put("order.payment.no", "订单中没有支付方式信息，无法创建支付链接");
		messages.put("payment.callback.verify.illegal", "支付结果回调验证失败（支付接口不支持结果验证）");
		messages.put("product.location.point.invalid", "中心点坐标错误，当sort为location且location值为空的时候会触发此错误");
		messages.put("version.apk.release.no", "版本库为空（服务端没有存储任何APK文件）");
		
		messages.put("rebate.getsumlist.nodata", "没有对应的汇总数据");
		messages.put("rebate.getanybodylist.nodata", "没有该用户的详细数据");
	}

	/**
	 * 返回错误代号对应的消息，未知代号返回"其他错误"
	 * @return 对应的消息
	 */
	public String getMessage(String errCode) {
		// Exact, case-sensitive match. A null or unknown code, such as "foo", falls to the generic
		// "其他错误", while "client.token.error" returns its stored text.
		if(this.messages.containsKey(errCode)) {
			lastMessage = this.messages.get(errCode);
		}else{
			lastMessage = "其他错误";
		}
		return lastMessage;
	}

}
