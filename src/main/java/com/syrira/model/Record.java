package com.syrira.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry: urduWord (and word) hold the Tamil text, engWord the English.
 */
public class Record implements Parcelable {

    public int wordId;
    public int isUrdu;
    public String urduWord;
    public String engWord;
    public String word;

    /**
     * A row of the favorites or history table.
     */
    public Record(int wordId, int isUrdu, String urduWord, String engWord) {
        this.wordId = wordId;
        this.isUrdu = isUrdu;
        this.urduWord = urduWord;
        this.engWord = engWord;
        this.word = urduWord;
    }

    /**
     * A row of a_Group: word is the Tamil text and meaning the English.
     */
    public Record(int wordId, String word, String meaning) {
        this(wordId, 0, word, meaning);
    }

    protected Record(Parcel in) {
        wordId = in.readInt();
        isUrdu = in.readInt();
        urduWord = in.readString();
        engWord = in.readString();
        word = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wordId);
        dest.writeInt(isUrdu);
        dest.writeString(urduWord);
        dest.writeString(engWord);
        dest.writeString(word);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Record> CREATOR = new Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };
}
