/* Stand-in for QMUI's message dialog: a message and a row of action buttons. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {
    QMUIDialog(Context context) {
        super(context);
    }

    /**
     * This stub's builder has no setTitle or create method, unlike QMUI's MessageDialogBuilder,
     * and it lays the actions out as plain buttons in one horizontal row under the message text.
     */
    public static class MessageDialogBuilder {
        private final Context context;
        private String message;
        private final LinearLayout actions;

        public MessageDialogBuilder(Context context) {
            this.context = context;
            actions = new LinearLayout(context);
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setTag(listener);
            actions.addView(button);
            return this;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(48, 48, 48, 24);
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
            content.addView(actions);
            for (int i = 0; i < actions.getChildCount(); i++) {
                int index = i;
                actions.getChildAt(i).setOnClickListener(v -> ((QMUIDialogAction.ActionListener) v.getTag()).onClick(dialog, index));
            }
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
