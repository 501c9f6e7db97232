package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.ralmetec.common.RouterPath;
import java.util.Map;

/**
 * The app's route table, which DRouter's build plugin would generate from the activities' routes:
 * one entry per RouterPath constant, to its activity.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RouterLoader extends MetaLoader {

    @Override
    public void load(Map data) {
        route(data, RouterPath.LoginActivity, "com.quarorex.login.LoginActivity");
        route(data, RouterPath.BindPhoneActivity, "com.quarorex.login.BindPhoneActivity");
        route(data, RouterPath.MemberInfoActivity, "com.quarorex.member.MemberInfoActivity");
        route(data, RouterPath.ParaInitActivity, "com.quarorex.para.ParaInitActivity");
        route(data, RouterPath.ChatActivity, "com.quarorex.message.ChatActivity");
        route(data, RouterPath.ParaChatActivity, "com.quarorex.message.ParaChatActivity");
        route(data, RouterPath.ShareActivity, "com.quarorex.member.ShareActivity");
    }

    private void route(Map data, String path, String activity) {
        put("@@$$" + path, RouterMeta.build(RouterMeta.ACTIVITY)
                .assembleRouter("", "", path, activity, null, null, null, 0, 0, false), data);
    }
}
