package cn.sharesdk.wechat.utils;

/** Stand-in for WeChat's WXMediaMessage: a message with its media object. */
public class WXMediaMessage {
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
