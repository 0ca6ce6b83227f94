/** Small replacement of previewlibrary (com.previewlibrary, not served by any registry) for this project: only the members the app calls. */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

/** Shows the chosen image of the list full screen; a tap closes it. */
public class GPreviewActivity extends Activity {

    static final String KEY_DATA = "imagePaths";
    static final String KEY_INDEX = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        List<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(KEY_DATA);
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        if (data != null && index >= 0 && index < data.size()) {
            Glide.with(this).load(data.get(index).getUrl()).into(image);
        }
    }
}
