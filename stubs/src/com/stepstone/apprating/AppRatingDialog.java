// Stand-in for the app-rating dialog library, which no registry here serves, written from the app's calls:
// a dialog with a title, a description, a 1-to-5 star choice showing the note of the chosen rating, a
// comment field and two buttons that answer the activity, which implements RatingDialogListener.
package com.stepstone.apprating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * Builds a plain AlertDialog from the builder's settings and sends both button taps straight to
 * the activity, cast to RatingDialogListener. The library's builder also takes neutral button text
 * and calls onNeutralButtonClicked when that button is tapped. This stub has no neutral setter and
 * shows no neutral button, so onNeutralButtonClicked is never called.
 */
public class AppRatingDialog {

    private final AlertDialog dialog;

    private AppRatingDialog(final Builder builder, Activity activity) {
        final RatingDialogListener listener = (RatingDialogListener) activity;
        TextView description = new TextView(activity);
        description.setText(builder.description);
        final TextView note = new TextView(activity);
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int chosen = Math.max(1, (int) rating);
                stars.setRating(chosen);
                note.setText(builder.noteDescriptions.get(chosen - 1));
            }
        });
        stars.setRating(builder.defaultRating);
        final EditText comment = new EditText(activity);
        comment.setHint(builder.hint);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(description);
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(note);
        content.addView(comment);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setView(content)
                .setPositiveButton(builder.positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                    }
                })
                .setNegativeButton(builder.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onNegativeButtonClicked();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private int positiveButtonText;
        private int negativeButtonText;
        private List<String> noteDescriptions;
        private int defaultRating;
        private String title;
        private String description;
        private int hint;

        public Builder setPositiveButtonText(int positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(int negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNoteDescriptions(List<String> noteDescriptions) {
            this.noteDescriptions = noteDescriptions;
            return this;
        }

        public Builder setDefaultRating(int defaultRating) {
            this.defaultRating = defaultRating;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHint(int hint) {
            this.hint = hint;
            return this;
        }

        public AppRatingDialog create(Activity activity) {
            return new AppRatingDialog(this, activity);
        }
    }
}
