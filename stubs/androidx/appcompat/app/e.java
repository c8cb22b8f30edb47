// Stand-in: AppCompatActivity under its obfuscated name e.
package androidx.appcompat.app;

/** Stand-in: AppCompatActivity under its obfuscated name. */
public class e extends AppCompatActivity {
}
