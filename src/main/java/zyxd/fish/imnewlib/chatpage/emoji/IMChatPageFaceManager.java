/*
 * Turns bracketed emoji tokens such as "[smile]" into inline images in chat text fields. The emoji
 * names are read once from the R.array.emoji_filter string array into static state and split into
 * pages of 20. Each token is decoded from an asset named after it, scaled to 70x70 and attached as
 * an ImageSpan. The page methods call init first, while deleteEmotion reads the name list
 * directly, so it needs init to have run already. recycle clears the static state so the next init
 * loads it again.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.baselibrary.bean.emoteHotImgData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMChatPageFaceManager
{

    /**
     * Number of 20-name pages; 0 means not yet computed, so initPageCount only recomputes it while
     * it is 0.
     */
    private static int pageCount;
    /**
     * Null until init loads it from resources; each entry is a full token including its brackets.
     */
    private static String[] emotionNameList;

    /**
     * Filled only through the setters; this class just holds the GIF lists and empties them in
     * recycle.
     */
    private static List<emoteHotImgData> gifList;
    private static List<emoteHotImgData> search_gifList;
    private static final String TAG = "IMChatPageFaceManager";

    /**
     * Lists are cleared in place before being dropped, so any caller still holding the same list
     * object sees it empty afterwards.
     */
    public static void recycle()
    {
        pageCount = 0;
        if (emotionNameList != null)
        {
            emotionNameList = null;
        }
        if (gifList != null)
        {
            gifList.clear();
            gifList = null;
        }

        if (search_gifList != null)
        {
            search_gifList.clear();
            search_gifList = null;
        }
    }

    public static List<emoteHotImgData> getSearch_gifList()
    {
        return search_gifList;
    }

    public static void setSearch_gifList(List<emoteHotImgData> search_gifList)
    {
        IMChatPageFaceManager.search_gifList = search_gifList;
    }

    public static List<emoteHotImgData> getGifList()
    {
        return gifList;
    }

    public static void setGifList(List<emoteHotImgData> gifList)
    {
        IMChatPageFaceManager.gifList = gifList;
    }

    /**
     * Calls init first, so the page count is computed on demand from the resource array.
     */
    public static int getPageCount(Context context)
    {
        init(context);
        return pageCount;
    }

    /**
     * Slices page n as indices n*20 up to n*20+19, clipped to the array length; for 45 names, page
     * 2 returns indices 40 to 44, and a page past the end returns an empty list.
     */
    public static List<String> getCurrentPageEmotionList(Context context, int page)
    {
        init(context);
        int start = page * 20;
        int end = start + 20;
        int total = emotionNameList.length;
        List<String> emotionList = new ArrayList<>();
        for (int i = start; i < end && i < total; i++)
        {
            emotionList.add(emotionNameList[i]);
        }
        return emotionList;
    }

    /**
     * Same slicing as getCurrentPageEmotionList, so both return the same names for the same page.
     */
    public static List<String> getCurrentPageEmotionList2(Context context, int page)
    {
        init(context);
        int start = page * 20;
        int end = start + 20;

        int total = emotionNameList.length;
        List<String> emotionList = new ArrayList<>();
        for (int i = start; i < end && i < total; i++)
        {
            emotionList.add(emotionNameList[i]);
        }
        return emotionList;
    }

    /**
     * Returns null for a null context, an empty name or an asset that fails to open; the name is
     * the whole token, so "[smile]" is read from "emoji/[smile].webp".
     */
    public static Bitmap getEmotionBitmap(Context context, String faceFileName)
    {
        Bitmap bitmap = null;

        if (context == null)
        {
            return null;
        }

        if (TextUtils.isEmpty(faceFileName))
        {
            return null;
        }

        InputStream ims = null;
        faceFileName = getEmotionPath(faceFileName);
        Resources rsc = context.getResources();

        // Declaring the source as 480 dpi and targeting the device density makes the decoder scale
        // the image to match the screen.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = 480;
        opts.inScreenDensity = rsc.getDisplayMetrics().densityDpi;
        opts.inTargetDensity = rsc.getDisplayMetrics().densityDpi;

        try
        {
            context.getAssets().list("");
            ims = context.getAssets().open(faceFileName);
            int size = IMNAppUtil.getPxByDp(context, 32.0F);
            bitmap = BitmapFactory.decodeStream(ims, new Rect(0, 0, size, size), opts);
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
        finally
        {

            // The stream is closed in finally so that it is released on both the success and the
            // failure path.
            if (ims != null)
            {
                try
                {
                    ims.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * 将一个表情添加进EditText
     */
    public static void addEmotion(Activity activity, String emotionName)
    {
        // Missing activity, name or input field makes the call a no-op.
        if (activity == null || emotionName == null) return;

        EditText editText = activity.findViewById(R.id.chatPageInput);
        if (editText == null) return;

        // Editing the field has to happen on the main thread, so calls from other threads re-post
        // this same method to the UI thread and return.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            activity.runOnUiThread(() -> addEmotion(activity, emotionName));
            return;
        }

        try
        {
            Editable edit = editText.getText();
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();

            // A selected range is replaced by the emoji; with no valid selection (negative
            // indices) the emoji is appended at the end.
            if (start >= 0 && end >= 0)
            {
                if (start != end)
                {
                    edit.delete(start, end);
                }
            }
            else
            {
                start = edit.length();
            }

            edit.insert(start, emotionName);

            // Insertion is done first as plain text; the span pass then swaps every recognised
            // token for an image.
            processEmotionSpans(activity, editText, start, emotionName);

        }
        catch (Exception e)
        {
            // If anything throws, the cursor is moved to the end of the current text.
            safeSetSelection(editText, editText.getText().length());
        }
    }

    /**
     * Rescans the whole field, not just the inserted part. The builder below copies the field's
     * existing spans, so emojis already shown as single placeholder characters keep their images
     * and are not matched again.
     */
    private static void processEmotionSpans(Activity activity, EditText editText, int insertPos, String emotionName)
    {
        String fullText = editText.getText().toString();

        // Matches "[" followed by the shortest run of non-whitespace and then "]": "[a][b]" gives
        // two matches, while "[a b]" gives none.
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(fullText);

        List<EmotionMatch> matches = new ArrayList<>();
        while (matcher.find())
        {
            String matchedEmotion = matcher.group();
            Bitmap emotionBitmap = getEmotionBitmap(activity, matchedEmotion);
            // A token with no matching asset is left as plain text.
            if (emotionBitmap != null)
            {
                matches.add(new EmotionMatch(
                        matcher.start(),
                        matcher.end(),
                        matchedEmotion,
                        emotionBitmap
                ));
            }
        }

        // Without any image match, the text and the cursor stay exactly as the insert left them.
        if (matches.isEmpty())
        {
            return;
        }

        // Cursor position just after the inserted token, measured in the text before any
        // replacement.
        int originalCursorPos = insertPos + emotionName.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(editText.getText());

        // Replace matches back to front, each with a single placeholder character carrying the image;
        // a replacement leaves the matches before it where they are
        for (int i = matches.size() - 1; i >= 0; i--)
        {
            EmotionMatch match = matches.get(i);
            // If scaling fails, this match is skipped and its token stays as text.
            Bitmap scaledBitmap = IMNAppUtil.zoomImg(match.bitmap, 70, 70);

            if (scaledBitmap != null)
            {
                ImageSpan imageSpan = new ImageSpan(activity, scaledBitmap, ImageSpan.ALIGN_BASELINE);

                // A match whose range falls outside the builder stays as plain text.
                if (match.start >= 0 && match.end <= ssb.length() && match.start < match.end)
                {

                    ssb.replace(match.start, match.end, "☺");

                    ssb.setSpan(imageSpan, match.start, match.start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Keeps the cursor on the same content as earlier tokens shrink to one
                    // character. For example, "hi[smile]" inserted at 2 puts the cursor at 9; the
                    // match 2 to 9 ends at or before it, so the cursor drops by 6 to 3, just after
                    // the placeholder. A match that straddles the cursor puts it right after that
                    // placeholder.
                    if (match.start <= originalCursorPos)
                    {
                        if (match.end <= originalCursorPos)
                        {
                            int emotionLen = match.emotionName.length();
                            int replacementLen = 1;
                            originalCursorPos -= (emotionLen - replacementLen);
                        }
                        else
                        {
                            originalCursorPos = match.start + 1;
                        }
                    }
                }
            }
        }

        // setText replaces the content and resets the selection, which is why the cursor is set
        // again afterwards.
        editText.setText(ssb);

        int finalCursorPosition = Math.min(Math.max(0, originalCursorPos), ssb.length());

        safeSetSelection(editText, finalCursorPosition);
    }

    /**
     * Holds a token's range in the text as it was before any replacement, together with its
     * unscaled bitmap.
     */
    private static class EmotionMatch
    {
        final int start;
        final int end;
        final String emotionName;
        final Bitmap bitmap;

        EmotionMatch(int start, int end, String emotionName, Bitmap bitmap)
        {
            this.start = start;
            this.end = end;
            this.emotionName = emotionName;
            this.bitmap = bitmap;
        }
    }

    /**
     * Clamps the position to 0 through the text length; any exception is swallowed, so a failed
     * selection leaves the cursor wherever it was.
     */
    private static void safeSetSelection(EditText editText, int position)
    {
        if (editText == null) return;

        try
        {
            CharSequence text = editText.getText();
            int textLength = text != null ? text.length() : 0;

            int safePosition = Math.min(Math.max(0, position), textLength);

            // Set the selection directly once laid out, otherwise defer it to the view's queue
            if (editText.isAttachedToWindow() && editText.isLaidOut())
            {
                editText.setSelection(safePosition);
            }
            else
            {
                // The deferred task clamps again against the text as it is when the task runs,
                // since the text may have changed in between, and it does nothing once the view is
                // detached.
                editText.post(() ->
                {
                    if (editText.isAttachedToWindow())
                    {
                        CharSequence currentText = editText.getText();
                        int currentLength = currentText != null ? currentText.length() : 0;
                        int currentSafePosition = Math.min(Math.max(0, safePosition), currentLength);
                        editText.setSelection(currentSafePosition);
                    }
                });
            }

        }
        catch (Exception e)
        {
        }
    }

    /**
     * 这里特意处理了表情删除，因为表情都是一个整体
     */
    public static void deleteEmotion(Activity activity)
    {
        // Backspace handling: when the character before the cursor is "]", the nearest "[" before
        // it is found, and if that substring is a known name the whole token is deleted at once.
        // Emojis already replaced by a placeholder are a single character and fall through to the
        // one-character delete.
        EditText editText = activity.findViewById(R.id.chatPageInput);

        int selectionCursor = editText.getSelectionStart();

        if (selectionCursor <= 0) return;

        Editable editable = editText.getText();

        char lastChar = editable.charAt(selectionCursor - 1);
        if (lastChar == ']')
        {
            for (int i = selectionCursor - 2; i >= 0; i--)
            {

                final char c = editable.charAt(i);
                if (c == '[')
                {
                    CharSequence cs = editable.subSequence(i, selectionCursor);
                    if (Arrays.asList(emotionNameList).contains(cs.toString()))
                    {
                        editable.delete(i, selectionCursor);
                        return;
                    }
                    // Only the nearest "[" is tried; if its substring is not a known name, a
                    // single character is deleted instead.
                    break;
                }
            }
        }

        editable.delete(selectionCursor - 1, selectionCursor);
    }

    /**
     * For example, "[smile]" maps to "emoji/[smile].webp".
     */
    public static String getEmotionPath(String fileName)
    {
        return "emoji/" + fileName + ".webp";
    }

    /**
     * Loads the names only once, but always calls initPageCount, which itself returns early once a
     * count exists.
     */
    public static void init(Context context)
    {
        if (emotionNameList == null)
        {
            emotionNameList = context.getApplicationContext().getResources().getStringArray(R.array.emoji_filter);
        }
        initPageCount();
    }

    /**
     * Computes the ceiling of count/20: 45 names give mod 5, 40/20 = 2 pages, plus 1 for the
     * remainder, making 3. An empty array leaves the count at 0, so it is recomputed on every
     * call.
     */
    private static void initPageCount()
    {
        if (0 != pageCount) return;

        int emotionCount = emotionNameList.length;
        int mod = emotionCount % 20;
        if (emotionCount - mod > 0)
        {
            pageCount = (emotionCount - mod) / 20;
        }
        if (mod > 0)
        {
            pageCount++;
        }
    }

    /**
     * 解析修改或被删除的表情符，将其中的一段或一个表情恢复
     */
    public static void updateEmotionText(Activity activity, TextView textView, String text, boolean needEmotion)
    {
        // Unlike the editing path, the token text is kept and the span covers the whole token.
        // When needEmotion is true and no token has an asset, the view is left untouched.
        boolean hasEmotion = false;

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        final String regex = "\\[(\\S+?)\\]";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(text);
        while (matcher.find())
        {

            String emotionName = matcher.group();
            Bitmap emotionBitmap = getEmotionBitmap(activity, emotionName);
            if (emotionBitmap != null)
            {
                hasEmotion = true;

                emotionBitmap = IMNAppUtil.zoomImg(emotionBitmap, 70, 70);
                ImageSpan span = new ImageSpan(activity, emotionBitmap);
                ssb.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (hasEmotion == false && needEmotion) return;

        // The cursor index is read before setText resets it, then restored on editable fields.
        int cursorIndex = textView.getSelectionStart();
        textView.setText(ssb);
        if (textView instanceof EditText)
        {
            ((EditText) textView).setSelection(cursorIndex);
        }
    }

    /**
     * Always sets the text, even without any emoji. A token whose scaled bitmap comes back null
     * stays as plain text.
     */
    public static void updateEmotionText(Activity activity, TextView textView, String text)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        final String regex = "\\[(\\S+?)\\]";
        final Pattern pattern = Pattern.compile(regex);
        final Matcher matcher = pattern.matcher(text);
        while (matcher.find())
        {

            String group = matcher.group();
            Bitmap emotionBitmap = getEmotionBitmap(activity, group);

            if (emotionBitmap != null)
            {

                emotionBitmap = IMNAppUtil.zoomImg(emotionBitmap, 70, 70);

                if (emotionBitmap != null)
                {
                    ImageSpan imageSpan = new ImageSpan(activity, emotionBitmap);
                    ssb.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        textView.setText(ssb);
    }
}
