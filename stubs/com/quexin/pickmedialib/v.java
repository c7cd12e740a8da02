/* Stand-in for the media picker's contract under its shrunk name: opens the system's content picker and turns the returned uris into items. */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class v extends ActivityResultContract<w, x> {
    private int type;

    @Override
    public Intent createIntent(Context context, w request) {
        type = request.type;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(request.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.max > 1);
    }

    @Override
    public x parseResult(int resultCode, Intent intent) {
        List<s> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    items.add(new s(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                items.add(new s(intent.getData().toString()));
            }
        }
        return new x(type, items);
    }
}
