/*
 * Provides the privacy-agreement dialogs shown before play, plus small resource and screen
 * helpers. showProtocalDialog shows a non-cancelable alert whose policy button reopens the alert
 * and launches ProtocalActivity. showProtocalDialog2 inflates a custom layout: its links open
 * ProtocalActivity with or without a service-policy page, and its OK and cancel buttons either
 * continue the game or end the process. The custom dialog lives in a static field that its button
 * handlers dismiss, and the saved agreement flag is read through SharedInfoService.
 */
package gamelib.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import catobyte.superbunnyman.baozou.R;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;

public class ProtocalApi {
    private final static String Tag = "ProtocalApi";
    /**
     * Looks up a resource by name at run time with getIdentifier, which returns 0 when the package
     * has no such resource.
     */
    public static int getIdResourceId(Context context, String id) {
        //得到所需要的布局或者id 等文件的id
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }
    public static int getLayoutResourceId(Context context, String id) {
        //得到所需要的布局或者id 等文件的id
        return context.getResources().getIdentifier(id, "layout", context.getPackageName());
    }

    public static int getStyleResourceId(Context context, String id) {
        //得到所需要的布局或者id 等文件的id
        return context.getResources().getIdentifier(id, "style", context.getPackageName());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp
        // gives 27.5 + 0.5 = 28 px.
        return (int)(dpValue * scale + 0.5F);
    }
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.widthPixels;
    }
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // A null context or a missing WindowManager returns the unfilled new DisplayMetrics, so
        // getScreenWidth then returns 0.
        if(context != null) {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            if(windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }
    static private String msg = "《%s》是一款单机游戏。点击确定接受我们的条款和隐私保护政策。";
    public static void showProtocalDialog(Activity activity, DialogInterface.OnClickListener okListener){
        Log.e(Tag,"showProtocalDialog ");

        msg = String.format(msg, GameApi.getAppName(activity));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg).
                setPositiveButton("隐私政策", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // A button click closes the dialog, so it is shown again first and is
                        // still there when the user returns from the policy page.
                        showProtocalDialog(activity,okListener);
                        Intent intent = new Intent(activity, ProtocalActivity.class);
                        activity.startActivity(intent);
                    }
                }).setCancelable(false).setNegativeButton("确定", okListener);
        builder.show();
    }
    static private String msg2 = "欢迎来到《%s》。我们非常重视您的个人信息保护,在您进入游戏之前,请阅读并同意我们的%s《隐私政策》说明,同意才可进入游戏哦。";
    static private String patch = "《服务条款》和";
    static Dialog dialog;
    public static void showProtocalDialog2(final Activity activity, final DialogInterface.OnClickListener okListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        View view = LayoutInflater.from(activity).inflate(R.layout.dynamic_permissions_layout, null);
        // Only the Huawei channel keeps the service-terms text and link. Otherwise the second
        // format argument becomes empty and the link is hidden.
        boolean self_proto = GameConfig.channel == Channel.Huawei;
        if (!self_proto) {
            patch = "";
            view.findViewById(R.id.permissions_2).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.tv_msg)).setText(String.format(msg2,GameApi.getAppName(activity),patch));
        view.findViewById(R.id.permissions_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProtocalActivity.class);
                activity.startActivity(intent);
            }
        });
        view.findViewById(R.id.permissions_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProtocalActivity.class);
                // Tells ProtocalActivity to open the service-policy page; the privacy link sends
                // no extra.
                intent.putExtra("xml_path","service_policy.html");
                activity.startActivity(intent);
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static dialog assigned when show() returned below, so the click acts
                // on the most recently shown dialog.
                dialog.dismiss();
                Handler uiHandler = new Handler(Looper.getMainLooper());
                uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        // Runs on the main thread 1000 ms after dismissal and passes a null
                        // dialog, so the listener must not use its DialogInterface argument.
                        okListener.onClick(null,0);
                    }
                }, 1000);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Ends the process, so declining the policy leaves the game.
                System.exit(0);
                activity.finish();
            }
        });
        dialog = builder.setView(view).
                setCancelable(false).show();
    }
    public static boolean getIsAgreeProtocol(Context context) {
        // Reads the saved agreement flag from the SharedInfoService instance for this context.
        return SharedInfoService.getInstance(context).getIsAgreeProtocol();
    }
}
