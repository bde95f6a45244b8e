package com.android.ext.app.third.lib.social.model;

import com.android.ext.app.third.lib.social.model.bean.WeixinInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The paths start with "/", so Retrofit resolves them from the root of the base URL's host.
 */
public interface WXService {

    /**
     * 通过 code 获取 access_token，用于换取 openid
     *
     * @param appId     应用唯一标识
     * @param appSecret 应用密钥
     * @param code      授权 code
     * @param type      grant_type
     */
    @GET("/sns/oauth2/access_token")
    Observable<String> getWxUserAccessToken(@Query("appid") String appId,
                                            @Query("secret") String appSecret,
                                            @Query("code") String code,
                                            @Query("grant_type") String type);

    /**
     * Uses the access token and openid found in the raw string returned by getWxUserAccessToken.
     */
    @GET("/sns/userinfo")
    Observable<WeixinInfo> getWxUserInfo(@Query("access_token") String token,
                                         @Query("openid") String openid);
}
