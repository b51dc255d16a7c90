// Stand-in for the document-capture SDK's base activity (not in the tree): a plain AppCompatActivity.
package co.belrabex.hypersnapsdk.activities;

import androidx.appcompat.app.AppCompatActivity;

public class HVBaseActivity extends AppCompatActivity {
}
