/*
 * Shows a dialog for choosing a purchase quantity, prefilled with initialText and bounded by
 * stock, and hands the confirmed number to QuantityListener. The subtract and add buttons call
 * stepNumber, which parses the current input, moves it by one within 1..stock and writes it back;
 * the user can also type directly. Confirm re-parses the input, rejects empty or zero with a
 * toast, hides the keyboard, caps the value at stock and reports it before dismissing. numberInput
 * is bound in onCreate and used by both paths, so stepNumber relies on onCreate having run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;
import com.hjq.toast.Toaster;

import app.util.ScreenUtils;
import app.util.ThrottleClickListener;

public class EditNumDialog extends Dialog {

    public Context context;
    public QuantityListener listener;

    public EditText numberInput;

    public String initialText;
    public int stock;

    public EditNumDialog(@NonNull Context context, String initialText, int stock, QuantityListener listener) {
        super(context);
        this.context = context;
        this.initialText = initialText;
        this.stock = stock;
        this.listener = listener;
    }

    /**
     * Uses the view's window token; if the view is null or there is no input service, nothing
     * happens.
     */
    public final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * calculateType 1 decrements and 2 increments; any other value just rewrites the parsed
     * number. With stock 5: 1 stays 1 on subtract, 3 becomes 4 on add, and 5 stays 5 on add and
     * shows an out-of-stock toast.
     */
    public final void stepNumber(int calculateType) {

        String editNum;
        // A stock below 1 disables stepping entirely and leaves the text untouched, as does an
        // empty input.
        if (stock < 1) {
            return;
        }
        editNum = numberInput.getText().toString().trim();
        if (TextUtils.isEmpty(editNum)) {
            return;
        }

        int editNum2 = Integer.parseInt(editNum);
        if (calculateType == 1) {
            if (editNum2 > 1) {
                editNum2--;
            }
        }
        if (calculateType == 2) {
            if (editNum2 < stock) {
                editNum2++;
            } else {
                Toaster.show(context.getString(R.string.out_of_stock));
            }
        }
        numberInput.setText(String.valueOf(editNum2));
        // Places the cursor after the last character so further typing appends.
        numberInput.setSelection(numberInput.getText().toString().trim().length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }

        //设置窗口的正常弹出
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        window.setAttributes(layoutParams);
        // Cancelable: back or an outside tap closes the dialog without reporting a quantity.
        setCancelable(true);
        setContentView(R.layout.dialog_edit_num);

        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);

        TextView subtractView = findViewById(R.id.tv_subtract);
        TextView addView = findViewById(R.id.tv_add);

        numberInput = findViewById(R.id.et_num);

        // The initial text is written without validation; stepNumber and confirm parse it later.
        numberInput.setText(initialText);

        cancelView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        confirmView.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String buyNumber = numberInput.getText().toString().trim();
                if (TextUtils.isEmpty(buyNumber)) {
                    Toaster.show(context.getResources().getString(R.string.cloud_please_enter_buy_num));
                    return;
                }
                int num = Integer.parseInt(buyNumber);
                if (num == 0) {
                    Toaster.show(context.getResources().getString(R.string.cloud_buy_num_can_not_zero));
                    return;
                }
                //隐藏键盘
                hideKeyboard(numberInput);
                // Input above stock is not rejected: with stock 5 and input 8, the toast shows and
                // 5 is reported.
                int confirmNum = num;
                if (num > stock) {
                    Toaster.show(context.getString(R.string.out_of_stock));
                    confirmNum = stock;
                }

                if (listener != null) {
                    listener.onQuantityConfirmed(confirmNum);
                }
                dismiss();
            }
        }));

        // Unlike cancel and confirm, the stepping buttons are not wrapped in
        // ThrottleClickListener.
        subtractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepNumber(1);
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepNumber(2);
            }
        });
    }

    // 选择数量
    public interface QuantityListener {
        void onQuantityConfirmed(int num);
    }
}
