package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class AlertUtils {


    public static void showDialog(Context context, String title, String message, String ok) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(title);
        alert.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Acciones para ejecutar luego de interactuar con el diálogo
                        // Generalmente sirven para cerrar el diálogo
                    }
                })
                .show();
    }

    public static void ShowToast(Context contexto, String mensaje, Boolean duracion) {
        if (duracion == true) {
            Toast toast = Toast.makeText(contexto, mensaje, Toast.LENGTH_LONG);
            toast.show();
        } else {
            Toast toast = Toast.makeText(contexto, mensaje, Toast.LENGTH_SHORT);
            toast.show();
        }
    }


}
