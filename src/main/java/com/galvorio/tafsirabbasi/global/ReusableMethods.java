package com.galvorio.tafsirabbasi.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import jalvivo.tafsirassadi.english_unity.R;

public class ReusableMethods {

    /**
     * Shows a cancelable warning whose confirm button starts destination with no animation and with
     * the extras of the context's intent, and finishes the context. The context must be an
     * Activity, because the confirm handler casts it.
     */
    public static void showNoInternetDialog(Context context, Class destination) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        pDialog.getProgressHelper().setBarColor(R.color.colorPrimaryDark);
        pDialog.setTitleText(context.getString(R.string.no_internet));
        pDialog.setContentText(context.getString(R.string.no_internet_desc));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(context.getString(R.string.refresh));

        pDialog.setConfirmClickListener(sweetAlertDialog -> {

            Intent intent = new Intent(context, destination);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtras(((Activity) context).getIntent());
            ((Activity) context).overridePendingTransition(0, 0);
            context.startActivity(intent);
            ((Activity) context).finish();
        });
        pDialog.show();

    }

    /**
     * Concatenation uses the Drawable's toString(), not a resource id. The package part comes from
     * the R class, so it follows R's namespace rather than the application id.
     */
    public static String getURLForResource(Drawable resourceId) {
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resourceId).toString();
    }
}
