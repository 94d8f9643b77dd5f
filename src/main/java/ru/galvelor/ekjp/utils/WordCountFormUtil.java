/*
 * Builds counted phrases for the UI. Each method splits a count into its tens digit d and last
 * digit r, picks a one, few or many string resource from them, and formats the count into it. d ==
 * 1 (last two digits 10 to 19) always picks many. Otherwise r == 1 picks one, r from 2 to 4 picks
 * few, and everything else picks many, including 0 and any negative count (both d and r are then
 * zero or negative). The Spannable variants then split the formatted text at a character offset
 * and lay Roboto regular, Roboto light and sometimes the primary colour over the two parts. No
 * method keeps state, so calls can come in any order.
 */
package ru.galvelor.ekjp.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import org.joda.time.DateTime;

import ru.galvelor.ekjp.R;

/**
 * Holds only static helpers. Every string, font and colour is read from the Context passed into
 * each call.
 */
public class WordCountFormUtil {
    /**
     * Passes the count itself as the format argument, so the chosen resource receives an Integer.
     * For example, 21 gives d = 2 and r = 1, so the one form is used, while 11 and 111 give d = 1
     * and the many form.
     */
    public static String getCountCommentsString(Context context, int count) {
        // Taking the tens digit first lets teens override the last digit: 114 gives d = 11 % 10 =
        // 1, so it takes the many form even though r = 4.
        int d = count / 10 % 10;
        int r = count % 10;
        if (d == 1) {
            return String.format(context.getString(R.string.comment_many), count);
        }
        if (r == 1) {
            return String.format(context.getString(R.string.comment_one), count);
        }
        // For example, 23 gives d = 2 and r = 3, so the few form is used, while 25 and 20 fall
        // through to many.
        if (r >= 2 && r <= 4) {
            return String.format(context.getString(R.string.comment_few), count);
        } else {
            return String.format(context.getString(R.string.comment_many), count);
        }
    }

    /**
     * Склоняем слово и применяем стили
     */
    public static SpannableStringBuilder getCountDaysToEndSpannable(Context context, int countDaysToEnd, DateTime countDaysToEndL) {

        // A negative day count ends the method early with the completed text and the date as
        // dd.MM.yyyy, joined by one space. That builder carries no spans, and this branch is the
        // only place the DateTime argument is read.
        if (countDaysToEnd < 0) {
            //значит опрос завершён
            return new SpannableStringBuilder(String.format("%s %s", context.getString(R.string.poll_date_completed), countDaysToEndL.toString("dd.MM.yyyy")));
        }
        // Both fonts are loaded on every call before the text is built, so repeated calls repeat
        // the lookup.
        Typeface roboto_light = ResourcesCompat.getFont(context, R.font.roboto_light);
        Typeface roboto_regular = ResourcesCompat.getFont(context, R.font.roboto_regular);

        SpannableStringBuilder spStr;
        int endPosLight;

        // For zero days a fixed split at character 14 of the zero-days resource is used, so that
        // resource's text length governs where regular ends and light begins.
        if (countDaysToEnd == 0) {
            spStr = new SpannableStringBuilder(context.getString(R.string.days_to_end_zero));

            endPosLight = 14;

        } else {
            // The number is passed as its decimal string here, so the split offsets below can add
            // its exact digit count.
            String sDaysToEnd = String.valueOf(countDaysToEnd);
            int d = countDaysToEnd / 10 % 10;
            int r = countDaysToEnd % 10;
            if (d == 1) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_many), sDaysToEnd));

                // The split point is a character count into the formatted resource text, so it
                // moves with any change to that text. For 7 days (r = 7, many) it is 5 + 1 = 6,
                // making the first 6 characters regular.
                endPosLight = 5 + sDaysToEnd.length();

            } else if (r == 1) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_one), sDaysToEnd));

                endPosLight = 5 + sDaysToEnd.length();

            } else if (r >= 2 && r <= 4) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_few), sDaysToEnd));

                // The few form uses a prefix one character shorter than the other forms. For 23
                // days the split is 4 + 2 = 6.
                endPosLight = 4 + sDaysToEnd.length();

            } else {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_many), sDaysToEnd));

                endPosLight = 5 + sDaysToEnd.length();

            }
        }

        // Regular covers [0, endPosLight) and light covers the rest. If endPosLight exceeds the
        // builder's length, setSpan throws IndexOutOfBoundsException, so the offsets only work
        // with text at least that long.
        spStr.setSpan(new CustomTypefaceSpan("", roboto_regular),
                0, endPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new CustomTypefaceSpan("", roboto_light),
                endPosLight, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spStr;
    }

    /**
     * Склоняем слово и применяем стили
     */
    public static SpannableStringBuilder getCountDaysToEndColorSpannable(Context context, int countDaysToEnd, DateTime countDaysToEndL) {

        // Follows the same branches and offsets as getCountDaysToEndSpannable. The only difference
        // is the extra colour span further down, including the early plain return for negative
        // days.
        if (countDaysToEnd < 0) {
            //значит опрос завершён
            return new SpannableStringBuilder(String.format("%s %s", context.getString(R.string.poll_date_completed), countDaysToEndL.toString("dd.MM.yyyy")));
        }
        Typeface roboto_light = ResourcesCompat.getFont(context, R.font.roboto_light);
        Typeface roboto_regular = ResourcesCompat.getFont(context, R.font.roboto_regular);

        SpannableStringBuilder spStr;
        int endPosLight;

        if (countDaysToEnd == 0) {
            spStr = new SpannableStringBuilder(context.getString(R.string.days_to_end_zero));

            // Uses the same fixed 14 character split for zero days as the uncoloured variant, and
            // it is subject to the same dependence on that resource's length.
            endPosLight = 14;

        } else {
            String sDaysToEnd = String.valueOf(countDaysToEnd);
            int d = countDaysToEnd / 10 % 10;
            int r = countDaysToEnd % 10;
            if (d == 1) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_many), sDaysToEnd));

                endPosLight = 5 + sDaysToEnd.length();

            } else if (r == 1) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_one), sDaysToEnd));

                endPosLight = 5 + sDaysToEnd.length();

            } else if (r >= 2 && r <= 4) {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_few), sDaysToEnd));

                // The few form again uses the offset 4 plus the digit count, whereas the other
                // forms use 5.
                endPosLight = 4 + sDaysToEnd.length();

            } else {
                spStr = new SpannableStringBuilder(String.format(context.getString(R.string.days_to_end_many), sDaysToEnd));

                endPosLight = 5 + sDaysToEnd.length();

            }
        }

        spStr.setSpan(new CustomTypefaceSpan("", roboto_regular),
                0, endPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Adds the primary colour over exactly the same range as the regular font, so the leading
        // part is both heavier and coloured while the light tail keeps the default text colour.
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                0, endPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new CustomTypefaceSpan("", roboto_light),
                endPosLight, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spStr;
    }

    /**
     * Склоняем слово и применяем стили
     */
    public static SpannableStringBuilder getVotedCountColorSpannable(Context context, int votersCount) {
        // Zero or a negative voter count returns the zero-votes resource unformatted and without
        // spans, before any font is loaded.
        if (votersCount <= 0) {
            return new SpannableStringBuilder(context.getString(R.string.voted_count_zero));
        }
        Typeface roboto_light = ResourcesCompat.getFont(context, R.font.roboto_light);
        Typeface roboto_regular = ResourcesCompat.getFont(context, R.font.roboto_regular);

        SpannableStringBuilder spStr;
        int endPosLight;
        // The decimal string of the count is what gets formatted in, and its length feeds the
        // split offsets below.
        String sVotersCount = String.valueOf(votersCount);
        int d = votersCount / 10 % 10;
        int r = votersCount % 10;
        if (d == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_many), sVotersCount));

            // The split sits 8 characters plus the digit count into the text. For 11 voters (d =
            // 1, many) that is 8 + 2 = 10.
            endPosLight = 8 + sVotersCount.length();

        } else if (r == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_one), sVotersCount));

            endPosLight = 8 + sVotersCount.length();

        } else if (r >= 2 && r <= 4) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_few), sVotersCount));

            // The few form uses 9 instead of 8. For 3 voters the split is 9 + 1 = 10.
            endPosLight = 9 + sVotersCount.length();

        } else {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_many), sVotersCount));

            endPosLight = 8 + sVotersCount.length();

        }
        // Regular font and primary colour both cover [0, endPosLight), and light covers the rest.
        // If the text is shorter than the offset, setSpan throws.
        spStr.setSpan(new CustomTypefaceSpan("", roboto_regular),
                0, endPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                0, endPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new CustomTypefaceSpan("", roboto_light),
                endPosLight, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spStr;
    }

    /**
     * Unlike the other spannable methods, this one measures its split from the end of the text,
     * and it highlights the tail rather than the head. Zero and negative inputs are not returned
     * early: they are clamped to 0 and formatted through the many branch.
     */
    public static SpannableStringBuilder getVotedCountWithMeColorSpannable(Context context, int votersCount) {

        Typeface roboto_light = ResourcesCompat.getFont(context, R.font.roboto_light);
        Typeface roboto_regular = ResourcesCompat.getFont(context, R.font.roboto_regular);

        SpannableStringBuilder spStr;
        int startPosLight;
        int endPosLight;
        votersCount = votersCount <= 0 ? 0 : votersCount - 1; // отнимаем 1: текущий пользователь выводится отдельно
        // The plural form is chosen from the reduced count, not from the raw argument. So 2 raw
        // voters become 1 and select the one form.
        String sVotersCount = String.valueOf(votersCount);
        int d = votersCount / 10 % 10;
        int r = votersCount % 10;
        if (d == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_with_me_many), sVotersCount));

            // The highlighted tail starts 8 plus the digit count plus 1 characters before the end.
            // For 15 raw voters the count becomes 14 (d = 1), so the last 8 + 2 + 1 = 11
            // characters are highlighted.
            endPosLight = spStr.length();
            startPosLight = endPosLight - 8 - sVotersCount.length() - 1;

        } else if (r == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_with_me_one), sVotersCount));

            endPosLight = spStr.length();
            startPosLight = endPosLight - 8 - sVotersCount.length() - 1;

        } else if (r >= 2 && r <= 4) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_with_me_few), sVotersCount));

            endPosLight = spStr.length();
            // The few form reaches one character further back. For 5 raw voters the count becomes
            // 4, so startPosLight = length - 9 - 1 - 1 and the last 11 characters are highlighted.
            // A text shorter than that gives a negative start, and setSpan throws.
            startPosLight = endPosLight - 9 - sVotersCount.length() - 1;

        } else {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.voted_count_with_me_many), sVotersCount));

            endPosLight = spStr.length();
            startPosLight = endPosLight - 8 - sVotersCount.length() - 1;

        }

        // выделяем цветом хвост строки с числом проголосовавших
        spStr.setSpan(new CustomTypefaceSpan("", roboto_light),
                0, startPosLight, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Regular font and primary colour cover [startPosLight, end), while light covers
        // everything before it.
        spStr.setSpan(new CustomTypefaceSpan("", roboto_regular),
                startPosLight, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)),
                startPosLight, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spStr;
    }

    /**
     * There is no special case for zero or negative counts: 0 takes the many form, and a negative
     * number keeps its minus sign in the digit string.
     */
    public static SpannableStringBuilder getAnswerVotedCountSpannable(Context context, int votersCount) {
        Typeface roboto_light = ResourcesCompat.getFont(context, R.font.roboto_light);
        Typeface roboto_regular = ResourcesCompat.getFont(context, R.font.roboto_regular);

        SpannableStringBuilder spStr;
        String sVotersCount = String.valueOf(votersCount);
        // Only the leading digit-count characters get the regular font, so the number is expected
        // at the very start of the formatted text. For 23 this is 2 characters in the few form.
        int numEndPos = sVotersCount.length();
        int d = votersCount / 10 % 10;
        int r = votersCount % 10;
        if (d == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.answer_voted_count_many), sVotersCount));
        } else if (r == 1) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.answer_voted_count_one), sVotersCount));
        } else if (r >= 2 && r <= 4) {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.answer_voted_count_few), sVotersCount));
        } else {
            spStr = new SpannableStringBuilder(String.format(context.getString(R.string.answer_voted_count_many), sVotersCount));
        }
        // The regular span covers [0, numEndPos), and light runs from there to the end of the
        // text.
        spStr.setSpan(new CustomTypefaceSpan("", roboto_regular),
                0, numEndPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new CustomTypefaceSpan("", roboto_light),
                numEndPos, spStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spStr;
    }

    /**
     * Chooses the form from the limit and passes the int itself to String.format, not its digit
     * string, and it adds no spans.
     */
    public static String getAnswerMaxCountLimitErrorString(Context context, int maxVoters) {
        String answerMaxCountLimitError;
        // d and r are computed in int arithmetic and then widened to long. The comparisons that
        // follow behave as in the int-based methods.
        final long d = maxVoters / 10 % 10;
        final long r = maxVoters % 10;
        if (d == 1) {
            answerMaxCountLimitError = String.format(context.getString(R.string.answer_max_count_limit_error_many), maxVoters);
        } else if (r == 1) {
            answerMaxCountLimitError = String.format(context.getString(R.string.answer_max_count_limit_error_one), maxVoters);
        } else if (r >= 2 && r <= 4) {
            answerMaxCountLimitError = String.format(context.getString(R.string.answer_max_count_limit_error_few), maxVoters);
        } else {
            answerMaxCountLimitError = String.format(context.getString(R.string.answer_max_count_limit_error_many), maxVoters);
        }
        return answerMaxCountLimitError;
    }

    /**
     * Takes a long count and formats it as a Long. Otherwise it uses the same form selection as
     * the other plain-string helpers.
     */
    public static String getCountFoundClaimsString(Context context, long countClaims) {
        String countClaimsWithAlign;
        final long d = countClaims / 10 % 10;
        final long r = countClaims % 10;
        if (d == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_appeals_found_many), countClaims);
        } else if (r == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_appeals_found_one), countClaims);
        } else if (r >= 2 && r <= 4) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_appeals_found_few), countClaims);
        } else {
            countClaimsWithAlign = String.format(context.getString(R.string.count_appeals_found_many), countClaims);
        }
        return countClaimsWithAlign;
    }

    /**
     * Shares its form selection with getCountFoundClaimsString but reads the cluster-claims
     * resources, and it takes and formats a long count.
     */
    public static String getCountClaimsString(Context context, long countClaims) {
        String countClaimsWithAlign;
        long d = countClaims / 10 % 10;
        long r = countClaims % 10;
        if (d == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_cluster_claims_many), countClaims);
        } else if (r == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_cluster_claims_one), countClaims);
        } else if (r >= 2 && r <= 4) {
            countClaimsWithAlign = String.format(context.getString(R.string.count_cluster_claims_few), countClaims);
        } else {
            countClaimsWithAlign = String.format(context.getString(R.string.count_cluster_claims_many), countClaims);
        }
        return countClaimsWithAlign;
    }

    /**
     * For example, 12 deeds give d = 1, so the many resource is used, while 22 give d = 2 and r =
     * 2, so the few resource is used.
     */
    public static String getCountGoodDeedsString(Context context, int countGoodDeeds) {
        String countGoodDeedsString;
        final long d = countGoodDeeds / 10 % 10;
        final long r = countGoodDeeds % 10;
        if (d == 1) {
            countGoodDeedsString = String.format(context.getString(R.string.user_good_deeds_count_many), countGoodDeeds);
        } else if (r == 1) {
            countGoodDeedsString = String.format(context.getString(R.string.user_good_deeds_count_one), countGoodDeeds);
        } else if (r >= 2 && r <= 4) {
            countGoodDeedsString = String.format(context.getString(R.string.user_good_deeds_count_few), countGoodDeeds);
        } else {
            countGoodDeedsString = String.format(context.getString(R.string.user_good_deeds_count_many), countGoodDeeds);
        }
        return countGoodDeedsString;
    }

    /**
     * Returns only the bare label resource with no format call, so the count selects the form but
     * never appears in the result.
     */
    public static String getCountGoodDeedsLabelString(Context context, int countGoodDeeds) {
        String countGoodDeedsString;
        final long d = countGoodDeeds / 10 % 10;
        final long r = countGoodDeeds % 10;
        if (d == 1) {
            countGoodDeedsString = context.getString(R.string.good_deeds_label_many);
        } else if (r == 1) {
            countGoodDeedsString = context.getString(R.string.good_deeds_label_one);
        } else if (r >= 2 && r <= 4) {
            countGoodDeedsString = context.getString(R.string.good_deeds_label_few);
        } else {
            countGoodDeedsString = context.getString(R.string.good_deeds_label_many);
        }
        return countGoodDeedsString;
    }

    /**
     * Passes the int count to the user-claims resources, choosing the form by the same tens and
     * last digit test.
     */
    public static String getCountRequestClaimsString(Context context, int countClaims) {
        String countClaimsWithAlign;
        final long d = countClaims / 10 % 10;
        final long r = countClaims % 10;
        if (d == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.user_claims_count_many), countClaims);
        } else if (r == 1) {
            countClaimsWithAlign = String.format(context.getString(R.string.user_claims_count_one), countClaims);
        } else if (r >= 2 && r <= 4) {
            countClaimsWithAlign = String.format(context.getString(R.string.user_claims_count_few), countClaims);
        } else {
            countClaimsWithAlign = String.format(context.getString(R.string.user_claims_count_many), countClaims);
        }
        return countClaimsWithAlign;
    }

    /**
     * Returns the label in the right plural form without the number, in the same way as
     * getCountGoodDeedsLabelString.
     */
    public static String getCountRequestClaimsLabelString(Context context, int countClaims) {
        String countClaimsString;
        final long d = countClaims / 10 % 10;
        final long r = countClaims % 10;
        if (d == 1) {
            countClaimsString = context.getString(R.string.claims_label_many);
        } else if (r == 1) {
            countClaimsString = context.getString(R.string.claims_label_one);
        } else if (r >= 2 && r <= 4) {
            countClaimsString = context.getString(R.string.claims_label_few);
        } else {
            countClaimsString = context.getString(R.string.claims_label_many);
        }
        return countClaimsString;
    }

    /**
     * Formats the int count into the moderation resources. For example, 101 gives d = 0 and r = 1,
     * so the one form is used.
     */
    public static String getCountOnModerationClaims(Context context, int countClaims) {
        String countClaimsString;
        final long d = countClaims / 10 % 10;
        final long r = countClaims % 10;
        if (d == 1) {
            countClaimsString = String.format(context.getString(R.string.claims_on_moderation_many), countClaims);
        } else if (r == 1) {
            countClaimsString = String.format(context.getString(R.string.claims_on_moderation_one), countClaims);
        } else if (r >= 2 && r <= 4) {
            countClaimsString = String.format(context.getString(R.string.claims_on_moderation_few), countClaims);
        } else {
            countClaimsString = String.format(context.getString(R.string.claims_on_moderation_many), countClaims);
        }
        return countClaimsString;
    }

    /**
     * Formats the int count into the file-count resources. 0 and any count ending in 5 to 9 take
     * the many form.
     */
    public static String getCountFilesString(Context context, int countFiles) {
        String countFilesWithAlign;
        final long d = countFiles / 10 % 10;
        final long r = countFiles % 10;
        if (d == 1) {
            countFilesWithAlign = String.format(context.getString(R.string.count_files_many), countFiles);
        } else if (r == 1) {
            countFilesWithAlign = String.format(context.getString(R.string.count_files_one), countFiles);
        } else if (r >= 2 && r <= 4) {
            countFilesWithAlign = String.format(context.getString(R.string.count_files_few), countFiles);
        } else {
            countFilesWithAlign = String.format(context.getString(R.string.count_files_many), countFiles);
        }
        return countFilesWithAlign;
    }

    /**
     * Takes a long building count and formats it as a Long into the cluster-buildings resources.
     */
    public static String getCountBuildingsString(Context context, long countBuildings) {
        String countBuildingsWithAlign;

        long d = countBuildings / 10 % 10;
        long r = countBuildings % 10;
        if (d == 1) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_cluster_buildings_many), countBuildings);
        } else if (r == 1) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_cluster_buildings_one), countBuildings);
        } else if (r >= 2 && r <= 4) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_cluster_buildings_few), countBuildings);
        } else {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_cluster_buildings_many), countBuildings);
        }
        return countBuildingsWithAlign;
    }

    /**
     * The day count is formatted as an Integer. For 31 days d = 3 and r = 1, so the one form is
     * used, while 14 days take many.
     */
    public static String getDelayInScheduleString(Context context, int delayDays) {
        String delayDaysResultString;
        long d = delayDays / 10 % 10;
        long r = delayDays % 10;
        if (d == 1) {
            delayDaysResultString = String.format(context.getString(R.string.delay_in_schedule_answer_many), delayDays);
        } else if (r == 1) {
            delayDaysResultString = String.format(context.getString(R.string.delay_in_schedule_answer_one), delayDays);
        } else if (r >= 2 && r <= 4) {
            delayDaysResultString = String.format(context.getString(R.string.delay_in_schedule_answer_few), delayDays);
        } else {
            delayDaysResultString = String.format(context.getString(R.string.delay_in_schedule_answer_many), delayDays);
        }
        return delayDaysResultString;
    }

    /**
     * Chooses the filtered-buildings resource from the int result count and formats that int into
     * it.
     */
    public static String getCountBuildingsFilterResultString(Context context, int countResult) {
        String countBuildingsWithAlign;

        long d = countResult / 10 % 10;
        long r = countResult % 10;
        if (d == 1) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_filtered_buildings_many), countResult);
        } else if (r == 1) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_filtered_buildings_one), countResult);
        } else if (r >= 2 && r <= 4) {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_filtered_buildings_few), countResult);
        } else {
            countBuildingsWithAlign = String.format(context.getString(R.string.count_filtered_buildings_many), countResult);
        }
        return countBuildingsWithAlign;
    }
}
