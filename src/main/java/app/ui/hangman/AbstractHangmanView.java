/*
 * Base Android view for the hangman drawing. It counts wrong guesses as sections, from 0 up to 10.
 * isGameLost adds one section for each call and reports the loss. setResult records a win or loss
 * and tells the subclass. reset clears both and lets the subclass clear its own drawing. Sections
 * are stored in a SectionsProperty delegate, so each change invalidates the view. Subclasses draw
 * the rest of the scene and call drawHead, which picks the face from the section count and the
 * result.
 */
package app.ui.hangman;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.game.controller.HangmanController;

import com.privovel.hangman.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;

public abstract class AbstractHangmanView extends View implements HangmanController {
    /**
     * Highest section count; isGameLost stops counting here and reports the game as lost once it
     * is reached.
     */
    public final int maxSections;
    public final ReadWriteProperty sectionsDelegate;
    public final Paint grassPaint;
    public final float headSize;
    /**
     * Face drawables by slot: 0 is alive, 1 is dead (setFaceDeadImage can replace it), and 2 to 5
     * are the worried faces that drawHead picks from while the game is undecided.
     */
    public final int[] faceImages;
    public int animateY;
    /**
     * Null while the game is undecided, TRUE after a win and FALSE after a loss; drawHead reads it
     * to choose the face.
     */
    public Boolean answerCorrect;
    public float margin;

    public static final KProperty[] sectionsProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AbstractHangmanView.class, "sections", "getSections()I", 0))
    };


    public abstract void onResultChanged(boolean correct);
    public abstract void onDrawingReset();

    @Override
    public final boolean isGameLost() {
        // Each call counts one wrong guess. With 9 sections it moves to 10 and returns true; at 10
        // it stays at 10 and keeps returning true.
        if (this.getSections() < this.maxSections) {
            this.setSections(this.getSections() + 1);
        }
        return this.getSections() == this.maxSections;
    }

    @Override
    public void reset() {
        this.answerCorrect = null;
        // The count goes back to 0 through the delegate, so the view is invalidated before the
        // subclass hook runs.
        this.setSections(0);
        this.animateY = 0;
        this.onDrawingReset();
    }

    public final int getAnimateY() {
        return animateY;
    }
    public final Boolean getAnswerCorrect() {
        return answerCorrect;
    }
    public final Paint getGrassPaint() {
        return grassPaint;
    }
    public final float getMargin() {
        return margin;
    }
    public final int getMaxSections() {
        return maxSections;
    }
    public final int getSections() {
        return (Integer) this.sectionsDelegate.getValue(this, sectionsProperties[0]);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw, replacing the hangman_draw_margin value set in the
        // constructor: dp(8) when screenWidthDp gives 400 or less, dp(32) otherwise. Subclasses
        // see the new value after calling super.onDraw.
        this.margin = CoroutineUtils.dp(CoroutineUtils.screenWidthDp(this) <= 400 ? 8 : 32);
    }

    public final void setAnimateY(int animateY) {
        this.animateY = animateY;
    }

    public final void setAnswerCorrect(Boolean answerCorrect) {
        this.answerCorrect = answerCorrect;
    }

    public final void setFaceDeadImage(int image) {
        this.faceImages[1] = image;
    }
    public final void setMargin(float margin) {
        this.margin = margin;
    }
    @Override
    public void setResult(Boolean endOfGameResult) {
        // A null result is ignored, so answerCorrect keeps its old value and onResultChanged is
        // not called.
        if (endOfGameResult != null) {
            this.answerCorrect = endOfGameResult;
            this.onResultChanged(endOfGameResult);
        }
    }
    public final void setSections(int sections) {
        this.sectionsDelegate.setValue(this, sectionsProperties[0], Integer.valueOf(sections));
    }
    public AbstractHangmanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }
    public AbstractHangmanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Integer initialSections = 0;
        sectionsDelegate = new SectionsProperty(initialSections, initialSections, this);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CoroutineUtils.dp(8));
        paint.setColor(getResources().getColor(R.color.playerCorrect, null));
        grassPaint = paint;
        headSize = getResources().getDimension(R.dimen.head_size);
        faceImages = new int[]{
                R.drawable.ic_face_alive,
                R.drawable.ic_face_dead,
                R.drawable.ic_face_worried_1,
                R.drawable.ic_face_worried_2,
                R.drawable.ic_face_worried_3,
                R.drawable.ic_face_worried_4
        };
        margin = getResources().getDimension(R.dimen.hangman_draw_margin);
        maxSections = 10;
    }

    public final void drawHead(Canvas canvas, float x, float y) {
        int index;
        Boolean correct = getAnswerCorrect();
        // With no sections the alive face shows whatever the result. Otherwise a win uses slot 0,
        // a loss uses slot 1, and an undecided game passes the range 2 to the last index (5 with
        // six faces) to randomIndex on every draw.
        if(getSections() != 0){
            if(Intrinsics.areEqual(correct, Boolean.TRUE)){
                index = 0;
            }else if(Intrinsics.areEqual(correct, Boolean.FALSE)){
                index = 1;
            }else{
                int[] faceImg = faceImages;
                Intrinsics.checkNotNullParameter(faceImg, "$this$lastIndex");
                int faceImgLastIndex = faceImg.length - 1;
                index = CoroutineUtils.randomIndex(
                        new IntRange(2, faceImgLastIndex),
                        Random.Default);
            }
        }else{
            index = 0;
        }

        try {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Bitmap image = CoroutineUtils.loadBitmap(context, faceImages[index], headSize);
            if(image != null) {
                // Centres the bitmap on (x, y), raises it by dp(2), then moves it down by
                // animateY.
                canvas.drawBitmap(image, x - (image.getWidth() / 2), y - (image.getHeight() / 2) - CoroutineUtils.dp(2) + animateY, null);
            }
        } catch (Exception e) {
            // the face is simply not drawn if its bitmap cannot be loaded
        }
    }

}
