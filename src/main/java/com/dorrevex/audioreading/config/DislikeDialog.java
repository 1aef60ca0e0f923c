/*
 * Fills the dialog's list with the ad's filter words and forwards taps to the two listeners the
 * caller sets. Tapping a reason hands that FilterWord to onDislikeItemClick and closes the dialog.
 * Tapping the prompt hands over the ad's PersonalizationPrompt and leaves the dialog open. Both
 * listeners are optional; with none set a tap does only the dialog's own part.
 */
package com.dorrevex.audioreading.config;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.dorrevex.audioreading.databinding.DlgDislikeCustomBinding;

/**
 * The app's own dislike dialog for a banner ad: the ad's reasons in a list, and the personalisation
 * prompt below them.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Given at construction and read in onCreate for both the list and the prompt.
     */
    private final DislikeInfo dislikeInfo;
    /**
     * May stay null; a reason tap still dismisses.
     */
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DlgDislikeCustomBinding binding = DlgDislikeCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ArrayAdapter shows each FilterWord by its toString text.
        binding.lvDislikeCustom.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dislikeInfo.getFilterWords()));
        binding.lvDislikeCustom.setOnItemClickListener((parent, view, position, id) -> {
            if (onDislikeItemClick != null) {
                // The cast holds because the adapter's items are the FilterWords themselves.
                onDislikeItemClick.onItemClick((FilterWord) parent.getItemAtPosition(position));
            }
            // Dismiss runs whether or not a listener is set.
            dismiss();
        });
        binding.tvPersonalizePrompt.setOnClickListener(v -> {
            if (onPersonalizationPromptClick != null) {
                // The dialog stays open after the prompt is handed over.
                onPersonalizationPromptClick.onClick(dislikeInfo.getPersonalizationPrompt());
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
