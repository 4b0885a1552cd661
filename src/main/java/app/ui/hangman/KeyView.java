/*
 * Square key view that draws its letter centred and shows correct or incorrect through custom
 * drawable states. The letter and both flags live in observable delegates: a new letter
 * invalidates the view, and a flag change refreshes the drawable state, which
 * onCreateDrawableState builds from the flags. setState marks a guessed key, and resetState
 * returns it to plain.
 */
package app.ui.hangman;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.privovel.hangman.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class KeyView extends View {

    /**
     * Inset at the top and bottom; onDraw takes it off twice from the height to size the text.
     */
    public final float padding;
    public final Paint paint;
    public final ReadWriteProperty letterProperty;
    public final ReadWriteProperty correctProperty;
    public final ReadWriteProperty incorrectProperty;
    /**
     * Property references by index: 0 letter, 1 isCorrect, 2 isIncorrect. Each accessor passes the
     * entry that matches its delegate.
     */
    public static final KProperty[] stateProperties;

    public KeyView(Context context) {
        // Mask 12 sets bits 4 and 8, so both style arguments are forced to 0 and attrs is null.
        this(context, null, 0, 0, 12);
    }

    // Default-argument constructor: the mask bits select the default style values
    public KeyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask) {
        super(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);

        // Initialize properties
        padding = CoroutineUtils.dp(8);
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        paint = textPaint;

        // Initialize observable properties
        letterProperty = new LetterInvalidatingProperty("", "", this);
        Boolean initialState = false;
        correctProperty = new CorrectStateProperty(initialState, initialState, this);
        incorrectProperty = new IncorrectStateProperty(initialState, initialState, this);

        // With null attrs, as from the one-argument constructor, the letter attribute is absent
        // and the letter stays empty.
        TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.KeyView
        );

        // A missing value keeps the empty letter.
        String letter = styledAttributes.getString(R.styleable.KeyView_letter);
        if (letter != null) {
            setLetter(letter);
        }
        // The TypedArray is recycled only after the letter has been read.
        styledAttributes.recycle();
    }
    public final void setLetter(String letter) {
        this.letterProperty.setValue(this, stateProperties[0], letter);
    }

    // Getter for the letter property
    public final String getLetter() {
        return (String)letterProperty.getValue(this, stateProperties[0]);
    }

    // Setter for the correct state property
    private final void setCorrect(boolean correct) {
        correctProperty.setValue(this, stateProperties[1], correct);
    }

    // Setter for the incorrect state property
    private final void setIncorrect(boolean incorrect) {
        incorrectProperty.setValue(this, stateProperties[2], incorrect);
    }

    /**
     * Clears both flags, so onCreateDrawableState falls back to the plain state.
     */
    public final void resetState() {
        setCorrect(false);
        setIncorrect(false);
    }


    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        Boolean isCorrect = (Boolean)correctProperty.getValue(this, stateProperties[1]);
        int[] drawableState;

        // Correct is checked first, so if both flags are true only state_letter_correct is added.
        // extraSpace + 1 reserves the slot that mergeDrawableStates fills.
        if (isCorrect) {
            drawableState = View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), new int[]{R.attr.state_letter_correct});
            Intrinsics.checkNotNullExpressionValue(drawableState, "mergeDrawableStates(draw\u2026tr.state_letter_correct))");
        } else {
            Boolean isIncorrect =  (Boolean) incorrectProperty.getValue(this, stateProperties[2]);
            if (isIncorrect) {
                drawableState = View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), new int[]{R.attr.state_letter_incorrect});
                Intrinsics.checkNotNullExpressionValue(drawableState, "mergeDrawableStates(draw\u2026.state_letter_incorrect))");
            } else {
                drawableState = super.onCreateDrawableState(extraSpace);
                Intrinsics.checkNotNullExpressionValue(drawableState, "super.onCreateDrawableState(extraSpace)");
            }
        }

        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text fills the height less the padding twice; for example, a 60 px key with 10 px
        // padding gets 40 px text.
        paint.setTextSize(getHeight() - padding * 2);
        // ascent is negative and descent positive, so subtracting their half-sum from the centre
        // puts the glyphs' vertical middle at the centre of the key.
        float yPos = (getHeight() / 2) - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(getLetter(), (float) getWidth() / 2, yPos, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured width is used for both sides, so the key is always square whatever height
        // its parent offers.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /**
     * Exactly one flag ends up true. Because of the order of the two calls, going from incorrect
     * to correct briefly sets both, and onCreateDrawableState lets correct win.
     */
    public final void setState(boolean correct) {
        setCorrect(correct);
        setIncorrect(!correct);
    }

    static {
        stateProperties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(KeyView.class, "letter", "getLetter()Ljava/lang/String;", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(KeyView.class, "isCorrect", "isCorrect()Z", 0)),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(KeyView.class, "isIncorrect", "isIncorrect()Z", 0))
        };
    }
}
