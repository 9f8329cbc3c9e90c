/*
 * Feeds a language spinner from a list of strings, one entry per item. getView draws the selected
 * entry with the closed layout, and getDropDownView draws each entry of the open list with a
 * separate layout. Each layout has its own holder, which is stored as the view's tag and reused
 * when a recycled view comes back. Both paths set the background and text colors from
 * App.getComponent() on every call, then put the language string into the holder's text view.
 */
package cz.mitalor.mpizza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;

import cz.mpizza.pizzaluciamarkvartovice.R;
import cz.mitalor.mpizza.App;

import java.util.ArrayList;
import java.util.List;

public class ChangeLanguageAdapter extends BaseAdapter {

    //**********************************************************************************************
    // INNER CLASSES
    //**********************************************************************************************

    public static class ViewHolderClosed {

        // VARIABLES //

        final ChangeLanguageAdapter adapter;

        /**
         * Filled by ButterKnife.bind in the constructor from the closed layout.
         */
        @Bind(R.id.tv_spinner_change_language_closed)
        RobotoTextView tvText;

        /**
         * This adapter never sets the caption's text; getView only sets its color.
         */
        @Bind(R.id.tv_spinner_change_language_closed_caption)
        RobotoTextView tvCaptionText;

        // CONSTRUCTOR //

        ViewHolderClosed(ChangeLanguageAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        // METHODS //

        void bindText(String text) {
            tvText.setText(text);
        }

    }

    public static class ViewHolderOpened {

        // VARIABLES //

        final ChangeLanguageAdapter adapter;

        @Bind(R.id.tv_spinner_change_language_open)
        RobotoTextView tvText;

        // CONSTRUCTOR //

        ViewHolderOpened(ChangeLanguageAdapter adapter, View view) {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
        }

        // METHODS //

        void bindText(String text) {
            tvText.setText(text);
        }

    }

    //**********************************************************************************************
    // VARIABLES
    //**********************************************************************************************

    private List languages = new ArrayList<>();
    /**
     * Used to get a LayoutInflater whenever a new row has to be inflated.
     */
    private Context context;

    //**********************************************************************************************
    // CONSTRUCTOR
    //**********************************************************************************************

    public ChangeLanguageAdapter (List languages, Context context) {
        this.context = context;
        // Keeps the list that is passed in; both view methods cast each item to String, so it must
        // hold only strings.
        this.languages = languages;
    }

    //**********************************************************************************************
    // METHODS
    //**********************************************************************************************

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolderOpened viewHolder;

        // Only a null convertView leads to inflation. A non-null one is taken as a view this
        // method made earlier, and its tag is cast to ViewHolderOpened without a check.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                            .spinner_settings_change_language_open,
                    parent, false);
            viewHolder = new ViewHolderOpened(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderOpened) convertView.getTag();
        }
        // The background and text color are set again on every call, so a reused view shows the
        // current theme colors.
        convertView.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());

        // Style
        viewHolder.tvText.setTextColor(App.getComponent().getTextColor());

        viewHolder.bindText((String) languages.get(position));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderClosed viewHolder;

        // As in getDropDownView, a non-null view's tag is cast to ViewHolderClosed without a
        // check.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                            .spinner_settings_change_language_closed,
                    parent, false);
            viewHolder = new ViewHolderClosed(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderClosed) convertView.getTag();
        }
        convertView.setBackgroundColor(App.getComponent().getPrimaryBackgroundColor());

        // Style
        viewHolder.tvText.setTextColor(App.getComponent().getTextColor());
        // The caption gets the same text color as the language name.
        viewHolder.tvCaptionText.setTextColor(App.getComponent().getTextColor());

        viewHolder.bindText((String) languages.get(position));

        return convertView;
    }

}
