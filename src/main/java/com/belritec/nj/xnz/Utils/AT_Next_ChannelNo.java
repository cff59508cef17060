/*
 * Maps a step name from the server to the activity that handles it and starts that activity with a
 * right-to-left slide. channelNo is used only in the log line written for a step that matches no
 * case, and such a step opens nothing.
 */
package com.belritec.nj.xnz.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belritec.nj.xnz.Activity.Home.AT_Home_Reject_Activity;
import com.belritec.nj.xnz.Activity.Loan.AT_Loan_Web_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_BangKa_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_FaceID_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_Matching_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_Message_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_PhotoID_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_ShouQuan_Web_Activity;
import com.belritec.nj.xnz.Activity.ShouXin.AT_ShouXin_OK_Activity;
import com.belritec.nj.xnz.R;

/**
 * Opens the screen of the step that next names, as customer/refresh and
 * certifysecond/mateMoneyChannel give it with the user's channel and its download link.
 */
public class AT_Next_ChannelNo {
    public static void Next(Context context, String next, String channelNo, String download) {
        Intent intent;
        // next must not be null, because a switch on a null String throws NullPointerException
        // before any case is tried.
        switch (next) {
            case "realCertify": // ID card
                intent = new Intent(context, AT_PhotoID_Activity.class);
                break;
            case "faceCertify":
                intent = new Intent(context, AT_FaceID_Activity.class);
                break;
            case "bankcardCertify":
                intent = new Intent(context, AT_BangKa_Activity.class);
                break;
            case "mateMoneyChannel": // the funding channel is still to match
                intent = new Intent(context, AT_Matching_Activity.class);
                break;
            case "contactCertify": // personal details, asked by the matched channel
                intent = new Intent(context, AT_Message_Activity.class);
                break;
            case "contract": // the channel's authorisation to sign
                intent = new Intent(context, AT_ShouQuan_Web_Activity.class);
                break;
            case "success": // nothing left: the credit is granted
                intent = new Intent(context, AT_ShouXin_OK_Activity.class);
                break;
            case "download": // the channel lends through its own app
                intent = new Intent(context, AT_Loan_Web_Activity.class);
                intent.putExtra("url", download);
                intent.putExtra("title", "下载");
                break;
            case "none": // no channel's product: the other markets
                intent = new Intent(context, AT_Home_Reject_Activity.class);
                break;
            default:
                LogE.LogE("no step " + next + " for channel " + channelNo);
                // Returning before startActivity means an unknown step leaves the user on the
                // current screen.
                return;
        }
        context.startActivity(intent);
        // The slide animation only applies when the caller passed an Activity; any other Context
        // opens the screen with the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        }
    }
}
