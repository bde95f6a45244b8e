/*
 * Builds WeChat send-message requests from a ShareContent. createRequest fills the title, summary
 * and thumbnail, then asks createMediaObject for the payload that matches the content's
 * ShareContentType. File-based types have their local paths passed through SharePathUtils for the
 * WeChat package before they are set.
 */
package com.android.ext.app.third.lib.social.helper;

import com.android.ext.app.third.lib.social.model.bean.ShareContent;
import com.android.ext.app.third.lib.social.model.bean.ShareContentType;
import com.android.ext.app.third.lib.social.utils.SharePathUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

class ShareHelper {
    /**
     * Package name given to SharePathUtils so that file paths are made usable by WeChat.
     */
    private final static String WECHAT_PKG = "com.tencent.mm";

    /**
     * shareType must end in a decimal digit. An empty string makes substring throw, and a last
     * character that is not a digit makes Integer.valueOf throw NumberFormatException.
     */
    static SendMessageToWX.Req createRequest(ShareContent shareContent, String shareType) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getSummary();
        msg.thumbData = shareContent.getThumbBmpBytes();
        msg.mediaObject = createMediaObject(shareContent);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as the transaction id, so two requests built in
        // the same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // 分享类型的最后一位数字即微信分享场景
        req.scene = Integer.valueOf(shareType.substring(shareType.length() - 1));
        return req;
    }

    /**
     * Returns null for IDLE, MULTI_PIC and any value not listed, because only the default branch
     * handles them. The message then goes out with no media object.
     */
    private static WXMediaMessage.IMediaObject createMediaObject(ShareContent shareContent) {
        WXMediaMessage.IMediaObject mediaObject = null;
        switch (shareContent.getType()) {
            case ShareContentType.TEXT:
                WXTextObject textObject = new WXTextObject();
                // The text payload reuses the summary, which is also the message description.
                textObject.text = shareContent.getSummary();
                mediaObject = textObject;
                break;
            case ShareContentType.PIC:
                WXImageObject imageObject = new WXImageObject();
                // Image and emoji both read getImagePath, so an EMOJI content supplies its file
                // through the image path.
                imageObject.imagePath = SharePathUtils.getFilePath(shareContent.getImagePath(), WECHAT_PKG);
                mediaObject = imageObject;
                break;
            case ShareContentType.VIDEO:
                WXVideoFileObject videoObject = new WXVideoFileObject();
                videoObject.filePath = SharePathUtils.getFilePath(shareContent.getVideoPath(), WECHAT_PKG);
                mediaObject = videoObject;
                break;
            case ShareContentType.WEBPAGE:
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareContent.getURL();
                mediaObject = webpageObject;
                break;
            case ShareContentType.MUSIC:
                WXMusicObject musicObject = new WXMusicObject();
                // The page URL and the music URL are joined with a fixed marker. For example, page
                // P and music M give "P#wechat_music_url=M".
                musicObject.musicUrl = shareContent.getURL() + "#wechat_music_url=" + shareContent.getMusicUrl();
                mediaObject = musicObject;
                break;
            case ShareContentType.MINI_PROGRAM:
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                // The web page URL is set here along with the mini program fields.
                miniProgramObject.webpageUrl = shareContent.getURL();
                miniProgramObject.miniprogramType = shareContent.getMiniprogramType();
                miniProgramObject.userName = shareContent.getUserName();
                miniProgramObject.path = shareContent.getPath();
                mediaObject = miniProgramObject;
                break;
            case ShareContentType.EMOJI:
                WXEmojiObject emojiObject = new WXEmojiObject();
                emojiObject.emojiPath = SharePathUtils.getFilePath(shareContent.getImagePath(), WECHAT_PKG);
                mediaObject = emojiObject;
                break;
            default:
                break;
        }
        return mediaObject;
    }
}
