/* Stand-in for QMUI's message dialog under its shrunk name: a message and a row of action buttons. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class b extends Dialog {
    public interface c {
        void a(b dialog, int index);
    }

    b(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        private String message;
        private final LinearLayout actions;

        public a(Context context) {
            this.context = context;
            actions = new LinearLayout(context);
        }

        public a z(String message) {
            this.message = message;
            return this;
        }

        public a c(String text, c listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setTag(listener);
            actions.addView(button);
            return this;
        }

        public b t() {
            b dialog = new b(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(48, 48, 48, 24);
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
            content.addView(actions);
            for (int i = 0; i < actions.getChildCount(); i++) {
                int index = i;
                actions.getChildAt(i).setOnClickListener(v -> ((c) v.getTag()).a(dialog, index));
            }
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
