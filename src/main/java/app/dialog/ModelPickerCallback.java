/*
 * Writes a model picked in ChooseModelDialog back into the ChangeModelDialog. It replaces
 * selectedModel, which confirm later sends, and shows the model's name.
 */
package app.dialog;

import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;

public class ModelPickerCallback implements ChooseModelDialog.ModelSelectListener {
    public final ModelPickerClick click;

    public ModelPickerCallback(ModelPickerClick click) {
        this.click = click;
    }

    @Override
    public void onModelSelected(ModelBean model) {
        click.dialog.selectedModel = model;
        click.modelText.setText(model.getModelName());
    }
}
