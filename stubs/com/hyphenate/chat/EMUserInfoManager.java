// Stand-in for the Easemob IM SDK (not rebuilt): user profiles, from the users and paras (agent<id>)
// that the backend stand-in knows; answers on a background thread like the IM service.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import stubs.backend.Backend;

public class EMUserInfoManager {

    EMUserInfoManager() {
    }

    public void fetchUserInfoByUserId(String[] userIds, EMValueCallBack<Map<String, EMUserInfo>> callBack) {
        new Thread(() -> {
            Backend backend = Backend.getCurrent();
            if (backend == null) {
                callBack.onError(300, "server not reachable");
                return;
            }
            Map<String, EMUserInfo> found = new HashMap<>();
            for (String id : userIds) {
                if (id == null) continue;
                if (id.startsWith("agent")) {
                    for (Backend.Agent a : backend.getAgents()) {
                        if (id.equals("agent" + a.getId())) found.put(id, new EMUserInfo(id, a.getName(), a.getAvatar(), "{}"));
                    }
                } else {
                    for (Backend.User u : backend.getUsers()) {
                        if (id.equals(String.valueOf(u.getId()))) found.put(id, new EMUserInfo(id, u.getNickname(), u.getAvatar(), new JSONObject(
                                Map.of("company", u.getCompany(), "position", u.getPosition(), "industry", u.getIndustry())).toString()));
                    }
                }
            }
            callBack.onSuccess(found);
        }).start();
    }
}
