/*
 * Bundles a Poll with a days-left count, its questions, lists of answers grouped under long keys
 * and adapted questions, and carries them together as a Parcelable. writeToParcel flattens the
 * answers map into an entry count followed by key and list pairs. The private constructor rebuilds
 * a fresh HashMap from that layout. Other fields are written and read in a matching fixed order.
 */
package ru.galvelor.ekjp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PollFull implements Parcelable {

    public static final Creator<PollFull> CREATOR = new Creator<PollFull>() {
        @Override
        public PollFull createFromParcel(Parcel in) {
            return new PollFull( in );
        }

        @Override
        public PollFull[] newArray(int size) {
            return new PollFull[size];
        }
    };

    Poll poll;
    int daysLeft;
    ArrayList<PollQuestion> questions;
    HashMap<Long, ArrayList<PollAnswer>> answers;
    ArrayList<PollQuestionAdapted> questionsAdapted;

    public void setAnswers(HashMap<Long, ArrayList<PollAnswer>> answers) {
        this.answers = answers;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setQuestions(ArrayList<PollQuestion> questions) {
        this.questions = questions;
    }

    public void setQuestionsAdapted(ArrayList<PollQuestionAdapted> questionsAdapted) {
        this.questionsAdapted = questionsAdapted;
    }

    public Poll getPoll() {
        return poll;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    public ArrayList<PollQuestion> getQuestions() {
        return questions;
    }

    public HashMap<Long, ArrayList<PollAnswer>> getAnswers() {
        return answers;
    }

    public ArrayList<PollQuestionAdapted> getQuestionsAdapted() {
        return questionsAdapted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Poll is written with its own class name, so reading it back needs Poll's
        // class loader.
        dest.writeParcelable( poll, flags );
        dest.writeInt( daysLeft );
        dest.writeTypedList( questions );
        // A null map is replaced with an empty one so that a count of 0 is written. This changes
        // the object's own field, so getAnswers returns an empty map after parceling instead of
        // null.
        if( answers == null ){
            answers = new HashMap <>(  );
        }
        Set<Map.Entry<Long, ArrayList<PollAnswer>>> set = answers.entrySet();
        // For a map with two keys this writes 2, then key1 and list1, then key2 and list2; the
        // reader loops exactly that many times.
        dest.writeInt( set.size() );
        for( Map.Entry<Long, ArrayList<PollAnswer>> entry: set ){
            dest.writeLong( entry.getKey() );
            dest.writeTypedList( entry.getValue() );
        }
        dest.writeTypedList( questionsAdapted );
    }

    /**
     * Reads in the write order: Poll, int, question list, entry count with key and list pairs,
     * adapted question list. answers is always non-null afterwards.
     */
    private PollFull(Parcel in) {
        poll = in.readParcelable( Poll.class.getClassLoader() );
        daysLeft = in.readInt();
        questions = in.createTypedArrayList( PollQuestion.CREATOR );
        int qSize = in.readInt();
        answers = new HashMap <>(  );
        for( int i = 0; i < qSize; i++ ){
            long questId = in.readLong();
            // Each list is rebuilt through PollAnswer.CREATOR; a list written as null comes back
            // as null.
            ArrayList<PollAnswer> curAnswers = in.createTypedArrayList( PollAnswer.CREATOR );
            answers.put( questId, curAnswers );
        }
        questionsAdapted = in.createTypedArrayList( PollQuestionAdapted.CREATOR );
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
