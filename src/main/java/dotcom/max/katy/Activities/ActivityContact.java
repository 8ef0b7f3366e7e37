package dotcom.max.katy.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.R;

/**
 * Contact list; each row rings that contact on the incoming-call screen. Holds the native ad slot.
 */
public class ActivityContact extends AppCompatActivity {
    /**
     * Row i rings the contact at position i, the position ActivityWaitCall maps to a hero.
     */
    private static final int[] rows = {R.id.call_contact1, R.id.call_contact2, R.id.call_contact3,
            R.id.call_contact4, R.id.call_contact5, R.id.call_contact6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        //Ad
        new AdManager(this).buildNative();

        //Click
        for (int i = 0; i < rows.length; i++) {
            // Each listener keeps its own index, 0 to 5, in the order of rows.
            int position = i;
            findViewById(rows[i]).setOnClickListener(v -> callContact(position));
        }
    }

    private void callContact(int position) {
        Intent call = new Intent(getApplicationContext(), ActivityWaitCall.class);
        // The position travels under ActivityWaitCall's own extra key.
        call.putExtra(ActivityWaitCall.extraPosition, position);
        startActivity(call);
    }
}
