/*
 * Shows selectable language cards and records the user's choice. The constructor builds the list,
 * reads the saved "LANGUAGE" code as the current selection, and may replace the list with
 * languages from the config. Each bind styles a card with its language's colour and marks the
 * selected one. A tap saves the new code to shared preferences, tells the ListItemSelection
 * listener which position was picked, and rebinds every row so the mark moves.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Language;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewLanguageSelectBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A language picker. It starts with a built-in list of en, hi and ta, which is replaced by the
 * config's supported languages when the config has any.
 */
public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.SimpleViewHolder> {
    Context context;
    /**
     * When false, the selected card gets no tick and no coloured stroke.
     */
    boolean showChecked;
    ListItemSelection listener;
    ArrayList<Language> languages = new ArrayList<>();
    /**
     * Replaced in the constructor by the saved code, which also falls back to "en"; it is compared
     * with each language code ignoring case.
     */
    String selectedLanguage = "en";

    public LanguageSelectAdapter(Context context, ListItemSelection listItemSelection, boolean showChecked) {
        this.context = context;
        this.showChecked = showChecked;
        this.listener = listItemSelection;

        Language language = new Language();
        language.setCode("en");
        language.setDisplay("English");
        language.setDisplay_in_icon("E");
        language.setColor_code("#008556");
        languages.add(language);

        Language language2 = new Language();
        language2.setCode("hi");
        language2.setDisplay("हिंदी");
        language2.setDisplay_in_icon("हिं");
        language2.setColor_code("#0967f4");
        languages.add(language2);

        Language language3 = new Language();
        language3.setCode("ta");
        language3.setDisplay("தமிழ்");
        language3.setDisplay_in_icon("த");
        language3.setColor_code("#ce17b1");
        languages.add(language3);

        selectedLanguage = SharedPrefUtils.getInstance(context).getValue("LANGUAGE", "en");
        // The config is stored as JSON text and parsed with Gson into a Config; if parsing yields
        // null or the config lists no supported languages, the built-in list is kept.
        String configJson = SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        if (configJson != null) {
            Config config = GsonUtility.getInstance().fromJson(configJson, new TypeToken<Config>() {
            }.getType());
            if (config != null && config.getSupported_languages() != null && config.getSupported_languages().size() > 0) {

                // Config languages are kept only if their code is in this list. Tamil is "ta" here,
                // as in the built-in list. The config order is kept, and if every code
                // is filtered out the list ends up empty.
                List<String> allowedLanguages = Arrays.asList("en", "hi", "ta", "gu", "et", "kn", "mr", "pa", "te");
                // A new list replaces the built-in one rather than adding to it, so only config
                // entries remain.
                languages = new ArrayList<>();
                for (int i = 0; i < config.getSupported_languages().size(); i++) {
                    Language language1 = config.getSupported_languages().get(i);
                    if (allowedLanguages.contains(language1.getCode())) {
                        languages.add(config.getSupported_languages().get(i));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Reset first because holders are recycled, and a previous row may have left the tick
        // visible.
        holder.binding.doneIv.setVisibility(View.GONE);

        // A colour code may arrive without a leading #. The # is added once and stored back into
        // the item, so "ce17b1" becomes "#ce17b1", which Color.parseColor can read. A code that
        // still cannot be parsed makes parseColor throw IllegalArgumentException.
        if (!languages.get(position).getColor_code().contains("#")) {
            languages.get(position).setColor_code("#" + languages.get(position).getColor_code());
        }
        // A row counts as selected when its code matches selectedLanguage ignoring case; with
        // showChecked set, it shows the tick, and both its stroke and its tick circle take the
        // language's colour.
        if (selectedLanguage.equalsIgnoreCase(languages.get(position).getCode())) {
            if (showChecked) {
                holder.binding.doneIv.setVisibility(View.VISIBLE);

                holder.binding.cardLayout.setStrokeColor(Color.parseColor(languages.get(position).getColor_code()));
                holder.binding.doneIv.setBackground(Utils.drawCircle(Color.parseColor(languages.get(position).getColor_code()), Color.parseColor(languages.get(position).getColor_code())));

            }
        } else {
            // Unselected rows get a white stroke, which replaces any colour left from an earlier
            // selected row.
            holder.binding.doneIv.setVisibility(View.GONE);
            holder.binding.cardLayout.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.binding.iconTv.setText(languages.get(position).getDisplay_in_icon());
        holder.binding.nameTv.setText(languages.get(position).getDisplay());

        holder.binding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new code is stored before the listener runs and before notifyDataSetChanged.
                // Every rebind then compares against the new selection, and the saved value is
                // already updated when the listener is called.
                selectedLanguage = languages.get(position).getCode();
                SharedPrefUtils.getInstance(context).saveValue("LANGUAGE", languages.get(position).getCode());
                listener.selectedPosition(position, view);
                LanguageSelectAdapter.this.notifyDataSetChanged();
            }
        });
        holder.binding.iconTv.setBackground(Utils.drawCircle(Color.parseColor(languages.get(position).getColor_code()), Color.parseColor(languages.get(position).getColor_code())));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(DataViewLanguageSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewLanguageSelectBinding binding;

        public SimpleViewHolder(DataViewLanguageSelectBinding dataViewLanguageSelectBinding) {
            super(dataViewLanguageSelectBinding.getRoot());
            binding = dataViewLanguageSelectBinding;
        }
    }
}
