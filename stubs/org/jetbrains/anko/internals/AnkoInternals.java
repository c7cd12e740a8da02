/* Stand-in for Anko's startActivity helper: starts the activity with the pairs as extras. */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public final class AnkoInternals {
    private AnkoInternals() {
    }

    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] extras) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> pair : extras) {
            intent.putExtra(pair.getFirst(), (Serializable) pair.getSecond());
        }
        context.startActivity(intent);
    }
}
