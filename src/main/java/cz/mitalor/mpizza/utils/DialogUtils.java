/*
 * Builds themed alert dialogs from inflated layouts: a one-button message dialog shown at once, a
 * yes/no confirmation, and a message dialog returned unshown. Each builder colours its view from
 * the app component's background, text and button-text colours, and gives buttons a background of
 * the text colour blended at weight 20 of 255 over the background, which
 * ButtonBackgrounds.setButtonColor installs only before Lollipop. Button handling comes from
 * DismissAndForwardListener, which closes the dialog before calling the caller's listener, and
 * DismissClickListener, which only closes it.
 */
package cz.mitalor.mpizza.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.devspark.robototextview.widget.RobotoButton;
import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;

public class DialogUtils {

    public static void showMessageDialog(Context context, String caption, String message, boolean cancelable)
    {
        // Passing a null listener makes the OK button only dismiss the dialog.
        showMessageDialog(context, caption, message, cancelable, null);
    }

    public static void showMessageDialog(Context context, String caption, String message, boolean cancelable, View.OnClickListener listener)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_general_message_dialog, null);

        RobotoTextView captionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_general_message_caption);
        RobotoTextView descriptionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_general_message_description);
        RobotoButton okButton = (RobotoButton) view.findViewById(R.id.b_fragment_dialog_general_message_ok);

        // Weight 20 of 255 gives roughly 8% text colour over 92% background, a faint tint that
        // stays close to the dialog background.
        int buttonColor = ColorBlender.blendColors(App.getComponent().getTextColor(), App.getComponent().getBackgroundColor(), 20);
        ButtonBackgrounds.setButtonColor(okButton, buttonColor);

        view.setBackgroundColor(App.getComponent().getBackgroundColor());
        descriptionTextView.setTextColor(App.getComponent().getTextColor());
        captionTextView.setTextColor(App.getComponent().getTextColor());
        okButton.setTextColor(App.getComponent().getButtonTextColor());

        captionTextView.setText(caption);
        descriptionTextView.setText(message);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        // Click order is dismiss, then listener, so the listener runs with the dialog already
        // closed.
        okButton.setOnClickListener(new DismissAndForwardListener(dialog, listener));
        // With cancelable false the back key and outside touches do not close the dialog, leaving
        // OK as the way out.
        dialog.setCancelable(cancelable);
        dialog.show();
    }


    /**
     * Yes dismisses and then forwards to listener; no only dismisses. setCancelable is not called,
     * so the AlertDialog default applies and the back key closes it without either button.
     */
    public static void showConfirmDialog(Context context, String caption, String message, View.OnClickListener listener)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_delete_confirm, null);

        RobotoTextView captionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_delete_caption);
        RobotoTextView descriptionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_delete_description);
        RobotoButton yesButton = (RobotoButton) view.findViewById(R.id.b_fragment_dialog_delete_yes);
        RobotoButton noButton = (RobotoButton) view.findViewById(R.id.b_fragment_dialog_delete_no);

        int buttonColor = ColorBlender.blendColors(App.getComponent().getTextColor(), App.getComponent().getBackgroundColor(), 20);
        ButtonBackgrounds.setButtonColor(yesButton, buttonColor);
        ButtonBackgrounds.setButtonColor(noButton, buttonColor);

        view.setBackgroundColor(App.getComponent().getBackgroundColor());
        descriptionTextView.setTextColor(App.getComponent().getTextColor());
        captionTextView.setTextColor(App.getComponent().getTextColor());
        yesButton.setTextColor(App.getComponent().getButtonTextColor());
        noButton.setTextColor(App.getComponent().getButtonTextColor());

        captionTextView.setText(caption);
        descriptionTextView.setText(message);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();

        yesButton.setOnClickListener(new DismissAndForwardListener(dialog, listener));
        noButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * Returns the dialog without showing it, using the caller's inflater for the view and context
     * only for the builder. The caption view is never given text, so it shows whatever the layout
     * defines.
     */
    public static AlertDialog createMessageDialog(Context context, LayoutInflater inflater, String message, View.OnClickListener listener)
    {
        View view = inflater.inflate(R.layout.fragment_general_message_dialog, null);

        RobotoTextView captionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_general_message_caption);
        RobotoTextView descriptionTextView = (RobotoTextView) view.findViewById(R.id.tv_fragment_dialog_general_message_description);
        RobotoButton okButton = (RobotoButton) view.findViewById(R.id.b_fragment_dialog_general_message_ok);


        int buttonColor = ColorBlender.blendColors(App.getComponent().getTextColor(), App.getComponent().getBackgroundColor(), 20);
        ButtonBackgrounds.setButtonColor(okButton, buttonColor);

        view.setBackgroundColor(App.getComponent().getBackgroundColor());
        descriptionTextView.setTextColor(App.getComponent().getTextColor());
        captionTextView.setTextColor(App.getComponent().getTextColor());
        okButton.setTextColor(App.getComponent().getButtonTextColor());

        descriptionTextView.setText(message);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        final AlertDialog dialog = dialogBuilder.create();


         // A non-null listener replaces dismissal entirely, so it must close the dialog itself if
         // the dialog should go away; with null the OK button just dismisses.
         if(listener != null)
             okButton.setOnClickListener(listener);
        else {
             okButton.setOnClickListener(new DismissClickListener(dialog));
        }

        return dialog;
    }

    public static void showInflatedMessageDialog(Context context, LayoutInflater inflater, String message)
    {
        // Passes a null listener, so OK simply dismisses.
        createMessageDialog(context, inflater, message, null).show();
    }

}
