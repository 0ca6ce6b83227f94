package com.jm.hunlianshejiao.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jm.hunlianshejiao.R;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddArtical;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddAudioAct;
import com.jm.hunlianshejiao.ui.mine.mpw.singleshow.AddImageAct;

/**
 * Bottom sheet of SingleShowAct's add icon: picks the kind of showcase post to publish (image,
 * video, audio or article) and opens its page. Video goes to AddImageAct in video mode, the page
 * that records or picks and posts it.
 */
public class SingleShowDialog extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_single_show, container, false);
        view.findViewById(R.id.tv_image).setOnClickListener(v -> {
            AddImageAct.actionStart(getActivity(), AddImageAct.IMAGE);
            dismiss();
        });
        view.findViewById(R.id.tv_video).setOnClickListener(v -> {
            AddImageAct.actionStart(getActivity(), AddImageAct.VIDEO);
            dismiss();
        });
        view.findViewById(R.id.tv_audio).setOnClickListener(v -> {
            AddAudioAct.actionStart(getActivity());
            dismiss();
        });
        view.findViewById(R.id.tv_article).setOnClickListener(v -> {
            AddArtical.actionStart(getActivity());
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
