/*
 * Handles a broadcast when the app is not in the foreground. It picks a random word id, loads that
 * row through DBManager and posts a notification. The notification is titled with the word and
 * opens AlarmNotification with the id in the INDEX extra. onReceive must store its context in the
 * field before showNotification runs, because every lookup and system call there reads that field.
 */
package com.syrira.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.syrira.model.Record;
import com.syrira.tamilvoicetranslator.AlarmNotification;
import com.syrira.tamilvoicetranslator.Constants;
import com.syrira.tamilvoicetranslator.R;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {


    /**
     * Holds the context of the latest broadcast; it is set at the start of onReceive.
     */
    Context context;
    public AlarmReceiver() {
    }

    private void showNotification() {
        Random random = new Random();
        // nextInt(48640) gives 0 to 48639, so the id ranges over 1 to 48640; a draw of 0 becomes
        // id 1.
        int index = random.nextInt(48640) + 1;
        Record record = null;
        try {
            record = DBManager.getInstance(context).getRecordById(index);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // If no row has that id, or the query threw, nothing is posted and nothing is reported.
        if(record == null)
            return;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent = new Intent(context, AlarmNotification.class);

        intent.putExtra("INDEX", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The request code is the same on every alarm, so FLAG_UPDATE_CURRENT writes the new INDEX
        // into any pending intent already issued. FLAG_ONE_SHOT makes the intent usable only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Constants.notificationRequestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);


        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(record.word)
                .setContentText(Constants.learnWordText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using the request code as a fixed notification id means a new word replaces the earlier
        // notification instead of stacking beside it.
        notificationManager.notify(Constants.notificationRequestCode, notification);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // When the app is visible, the broadcast is dropped without any database lookup.
        if(LifecycleHandler.isApplicationInForeground())
            return;

        showNotification();

    }

}
