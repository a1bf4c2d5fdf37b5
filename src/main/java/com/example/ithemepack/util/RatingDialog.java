package com.example.ithemepack.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.example.ithemepack.databinding.DialogRatingBinding;

/**
 * Asks for a star rating (layout dialog_rating). Submitting a rating at or above the threshold
 * calls onThresholdCleared and closes; below it, onThresholdFailed is called and the dialog turns
 * into a feedback form whose submit hands the text to onRatingBarFormSumbit and closes.
 */
public class RatingDialog extends Dialog {
    private final Builder builder;
    private final DialogRatingBinding binding;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        binding = DialogRatingBinding.inflate(LayoutInflater.from(builder.context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (builder.positiveText != null) binding.dialogRatingButtonPositive.setText(builder.positiveText);
        if (builder.formTitle != null) binding.dialogRatingFeedbackTitle.setText(builder.formTitle);
        if (builder.formHint != null) binding.dialogRatingFeedback.setHint(builder.formHint);
        if (builder.formSubmitText != null) binding.dialogRatingButtonFeedbackSubmit.setText(builder.formSubmitText);
        if (builder.formCancelText != null) binding.dialogRatingButtonFeedbackCancel.setText(builder.formCancelText);
        if (builder.feedbackTextColor != 0) {
            binding.dialogRatingFeedback.setTextColor(ContextCompat.getColor(builder.context, builder.feedbackTextColor));
        }
        if (builder.ratingBarColor != 0) {
            binding.dialogRatingRatingBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(builder.context, builder.ratingBarColor)));
        }

        binding.dialogRatingRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (builder.ratingListener != null) {
                builder.ratingListener.onRatingSelected(rating, rating >= builder.threshold);
            }
        });
        binding.dialogRatingButtonPositive.setOnClickListener(v -> submitRating());
        binding.dialogRatingButtonNegative.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonLeft.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonFeedbackCancel.setOnClickListener(v -> dismiss());
        binding.dialogRatingButtonFeedbackSubmit.setOnClickListener(v -> {
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(binding.dialogRatingFeedback.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void submitRating() {
        float rating = binding.dialogRatingRatingBar.getRating();
        if (rating >= builder.threshold) {
            if (builder.clearedListener != null) {
                builder.clearedListener.onThresholdCleared(this, rating, true);
            }
            dismiss();
        } else {
            if (builder.failedListener != null) {
                builder.failedListener.onThresholdFailed(this, rating, false);
            }
            binding.dialogRatingTitle.setVisibility(View.GONE);
            binding.dialogRatingRatingBar.setVisibility(View.GONE);
            binding.dialogRatingButtons.setVisibility(View.GONE);
            binding.dialogRatingFeedbackTitle.setVisibility(View.VISIBLE);
            binding.dialogRatingFeedback.setVisibility(View.VISIBLE);
            binding.dialogRatingFeedbackButtons.setVisibility(View.VISIBLE);
        }
    }

    public void showNeverButton(boolean show) {
        binding.dialogRatingButtonLeft.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public static class Builder {
        private final Context context;
        private float threshold;
        private String positiveText, formTitle, formHint, formSubmitText, formCancelText;
        private int feedbackTextColor, ratingBarColor;
        private RatingThresholdClearedListener clearedListener;
        private RatingThresholdFailedListener failedListener;
        private RatingDialogListener ratingListener;
        private RatingDialogFormListener formListener;

        public interface RatingThresholdClearedListener {
            void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingThresholdFailedListener {
            void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingDialogListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder positiveButtonText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder formHint(String formHint) {
            this.formHint = formHint;
            return this;
        }

        public Builder feedbackTextColor(int colorRes) {
            this.feedbackTextColor = colorRes;
            return this;
        }

        public Builder formSubmitText(String formSubmitText) {
            this.formSubmitText = formSubmitText;
            return this;
        }

        public Builder formCancelText(String formCancelText) {
            this.formCancelText = formCancelText;
            return this;
        }

        public Builder ratingBarColor(int colorRes) {
            this.ratingBarColor = colorRes;
            return this;
        }

        public Builder onThresholdCleared(RatingThresholdClearedListener listener) {
            this.clearedListener = listener;
            return this;
        }

        public Builder onThresholdFailed(RatingThresholdFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public Builder onRatingChanged(RatingDialogListener listener) {
            this.ratingListener = listener;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            this.formListener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
