// Stand-in for the Easemob chat UIKit (not rebuilt): the kit's chat page, which subclasses extend.
package com.hyphenate.easeui.feature.chat;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public class UIKitChatFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    protected void initView(Bundle savedInstanceState) {
    }
}
