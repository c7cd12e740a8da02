/* Stand-in for Anko's startActivity helper under its shrunk name: starts the activity with the pairs as extras. */
package org.jetbrains.anko.b;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import i.i_2;

public final class a {
    private a() {
    }

    public static void c(Context context, Class<?> activity, i_2[] extras) {
        Intent intent = new Intent(context, activity);
        for (i_2 pair : extras) {
            intent.putExtra((String) pair.first, (Serializable) pair.second);
        }
        context.startActivity(intent);
    }
}
