/*
 * On each click, opens a new ChooseModelDialog over the ChangeModelDialog's models. It hands over
 * a ModelPickerCallback so the pick reaches selectedModel and modelText.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public class ModelPickerClick implements View.OnClickListener {
    public final ChangeModelDialog dialog;
    public final TextView modelText;

    public ModelPickerClick(ChangeModelDialog dialog, TextView modelText) {
        this.dialog = dialog;
        this.modelText = modelText;
    }

    @Override
    public void onClick(View v) {
        ChooseModelDialog chooseModelDialog = new ChooseModelDialog(dialog.context, dialog.models, new ModelPickerCallback(this));
        chooseModelDialog.show();
    }
}
