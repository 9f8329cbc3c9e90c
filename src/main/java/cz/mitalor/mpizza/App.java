package cz.mitalor.mpizza;

import android.app.Application;

public class App extends Application {
}
