/*
 * Splash screen that shows the title layout and waits two seconds on a background thread. It then
 * opens the package's NewPigEnActivity by class name and finishes itself.
 */
package jp.norvavex.NewPigEn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TitleActivity extends Activity{

	private String pkgname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title);
        // Captured so the later runnable can build the class name "<package>.NewPigEnActivity".
        pkgname = this.getPackageName();
        
        new Thread(new Runnable() {  
            @Override  
            public void run() {  
                try {  
                    // Sleeping on a worker thread keeps the UI responsive; starting the activity
                    // is handed back to the UI thread.
                    Thread.sleep(2000);  
                    runOnUiThread(new Runnable() {  
                        @Override  
                        public void run() {  
                            // Stay put if the user left (Back) or the screen was destroyed during the wait.
                            if (isFinishing() || isDestroyed()) return;
                            //2秒後にメイン画面へ遷移  
                            Intent intent = new Intent();
                            intent.setClassName(pkgname,pkgname+ ".NewPigEnActivity");
                            startActivity(intent);  
                            // Finishing removes the title screen from the back stack, so pressing
                            // Back on the main screen does not return here.
                            finish();
                        }
                    });  
                } catch (Exception e) {}  
            }
        }).start();
    }
    
    @Override
    public void onResume(){
        super.onResume();
        
    }
    
}
