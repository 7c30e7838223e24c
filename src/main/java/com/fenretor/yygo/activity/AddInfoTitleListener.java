/*
 * Handles the add-vehicle screen's top bar. The right button copies the three text fields into
 * addInfo's typed fields and, if all are filled, starts the add request; the left button closes
 * the screen with result 3005. The copy must come first because AddEbikeRequest reads those
 * fields.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.view.TopBarListener;

final class AddInfoTitleListener implements TopBarListener {
    private MyGarageAddInfo addInfo;

    AddInfoTitleListener(final MyGarageAddInfo info) {
        this.addInfo = info;
    }

    @Override
    public void rightClick() {
        addInfo.typedBrand = addInfo.brandEdit.getText().toString();
        addInfo.typedDate = addInfo.dateEdit.getText().toString();
        addInfo.typedDescription = addInfo.descriptionEdit.getText().toString();
        Log.d("MyGarage", "vehicledata:" + addInfo.typedBrand + " vehicledatatime: " + addInfo.typedDate
                + " vehicledatadescription:" + addInfo.typedDescription);
        // Any single empty field shows a toast and sends nothing; whitespace-only text passes
        // because only the length is checked.
        if (addInfo.typedBrand.length() == 0 || addInfo.typedDate.length() == 0 || addInfo.typedDescription.length() == 0) {
            Toast.makeText(addInfo, "不能有空的内容哦", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //onresult后再退出界面。
            MyGarageAddInfo.startGarageRequest(addInfo);
        }
    }

    @Override
    public void leftClick() {
        addInfo.setResult(3005);
        addInfo.finish();
    }

}
