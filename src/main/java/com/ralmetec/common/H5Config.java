/*
 * Holds the integer codes that name the actions passed between native code and H5 pages, such as
 * closing the page, checking authorization, sharing, copying and jumping to screens. Codes fall in
 * two bands: five-digit values from 10000 and six-digit values from 100000. The existing comments
 * tie the six-digit band to messages sent to H5 and to queries and reports about native state.
 */
package com.ralmetec.common;

/**
 * No two constants here share a value, and some differ by just one digit, as check_inviter at
 * 10009 and post_text at 100009. A new code should be checked against the whole list before it is
 * added.
 */
public class H5Config {


    //返回，关闭H5
    public static final int Web_Return = 10000;

    //检验授权
    public static final int Native_Auth = 100000;

    //查询H5消息未读数量
    public static final int Native_Service_UnreadCount = 100001;

    //获取会员开通状态
    public static final int Native_Member = 100002;

    //检验客服资质并打开客服
    public static final int Web_Service = 10003;

    //认证后会发送该消息给H5
    public static final int Bind_Success = 100003;

    //打开H5海报分享弹窗
    public static final int Web_Poster_Share = 10004;

    //校验授权
    public static final int Web_Auth = 10001;

    //打开H5窗口
    public static final int Web_WebActivity = 10002;

    //打开相册
    public static final int Web_Photo = 10005;

    //刷新任务接口
    public static final int Refresh_Task = 100004;

    //查询h5用户签到信息
    public static final int report_h5_sign = 100005;

    //上报h5页面是否设置支付密码
    public static final int report_h5_set_password = 100006;

    //上报收货地址id
    public static final int report_address_id = 100007;

    /**
     * This sits in the six-digit band between report_address_id and post_text, next to the other
     * report_ codes.
     */
    public static final int report_login_success = 100008;

    //检测是否有邀请人
    public static final int check_inviter = 10009;

    //保存并发布帖子
    public static final int post_text = 100009;

    //svip分享成功回调接口
    public static final int share_success = 100010;

    /**
     * report_ad_play is in the six-digit band, unlike watch_ad at 10011.
     */
    public static final int report_ad_play = 100011;

    //上报混推结果接口
    public static final int report_Recommend = 100012;

    //拉取商品id
    public static final int get_good_id = 10013;

    //拉取图片证书h5海报分享
    public static final int theme_poster = 10014;

    //拉取相册相册名，用于分享主题
    public static final int theme_link = 10015;

    //饿了么分享海报
    public static final int eleme_share_poster = 10016;

    //发起饿了么分享
    public static final int eleme_share = 10017;

    //发起淘宝授权
    public static final int tb_auth = 10019;

    //获取签到信息
    public static final int get_sign_info = 10020;

    /**
     * sign_in at 10012 is out of order in the file, so read the numbers rather than the layout to
     * find free codes.
     */
    public static final int sign_in = 10012;

    //发起积分观看H5广告
    public static final int watch_ad = 10011;

    /**
     * web_finish (10007) is separate from Web_Return (10000).
     */
    public static final int web_finish = 10007;



    

    //设置支付密码
    public static final int set_pay_password = 10021;

    public static final int web_new_user_good = 10008;


    /**
     * Ship-address codes are in the five-digit band.
     */
    public static final int open_Ship_Address = 10022;

    /**
     * user_auth and user_login take consecutive codes, 10040 and 10041.
     */
    public static final int user_auth = 10040;
    public static final int user_login = 10041;

    //h5拷贝微信命令
    public static final int copy_toWX = 10042;

    //h5拷贝任意text方法
    public static final int copy_text = 10030;

    //打开定时器
    public static final int open_timer = 10031;

    //跳转原生二级页面方法
    public static final int jump_to_native= 10044;

    /**
     * jump_to_web takes 10045, the code after jump_to_native at 10044.
     */
    public static final int jump_to_web= 10045;

    //h5打开外部浏览器
    public static final int Open_H5_Out = 10050;

    //h5跳转到搜索界面
    public static final int jump_to_search= 10051;

    //banner跳转方法
    public static final int  banner_jump= 10052;


    //保存推荐收藏图片
    public static final int  Save_Collect_pic= 10053;

    //分享推荐收藏图片
    public static final int  Share_Collect_pic= 10054;

    //跳转到提现界面方法
    public static final int  Jump_To_WithDraw= 10055;

    //跳转商品分享
    public static final int  Jump_To_GoodShare= 10056;

    //保存h5中的图片
    public static final int  Save_Pic_Web= 10057;

    //分享图片到微信/moments朋友圈/微博
    public static final int  share_select_plat= 10058;

    //跳转到小程序
    public static final int  JumpTo_Mini_program= 10059;

    //跳转到外部链接
    public static final int  To_Other_web= 10060;

    //设置开屏广告方式
    public static final int   Show_Banner_Ad= 10061;

    //修改支付密码
    public static final int   Change_pay_password= 10062;

    //拷贝内容
    public static final int   copy_text_other= 10063;


    /**
     * openRecommend and needRecommend take 10064 and 10065.
     */
    public static final int openRecommend = 10064;
    public static final int needRecommend = 10065;



    //保存H5中的图片到本地

    public static final int Save_Bitmap_To_Local = 10066;


    //变更头像
    public static final int Change_nft_avatar = 100089;



}
