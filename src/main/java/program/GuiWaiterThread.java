/*
 * Waits for the main window to become active before running startup work. The constructor starts
 * the thread, and run polls every 250 ms until the MainFrame's JFrame reports active, then runs
 * pokreniUvodneNiti once. That sequence copies speed-up settings from the shared
 * mainWindowProperties into HttpProtocol's static fields and calls the MainFrame start methods. It
 * then starts a ReadNewsThread and, depending on properties, restarts the clipboard thread and
 * redirects standard output and error into a log file.
 */
package program;

import download.protocol.http.HttpProtocol;

import java.io.PrintStream;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import log.LoggingOutputStream;
import log.MyCustomFormatter;
import log.StdOutErrLevel;

import update.ReadNewsThread;

public class GuiWaiterThread extends Thread
{
    private MainFrame main;
    
    public GuiWaiterThread(MainFrame main)
    {
        this.main = main;
        // The thread starts from the constructor, so main is assigned first and run finds it set.
        start();
    }
    
    public void run()
    {
        // Exceptions from sleep, interrupts included, are swallowed, so the loop ends only once
        // the window is active.
        while(main.getJFrame().isActive()==false)
            try
            {Thread.sleep(250);} catch(Exception e) {}
        pokreniUvodneNiti();
    }
    
    private void pokreniUvodneNiti()
    {
        ucitajSpeedUpParametre();
        main.pokreniNitZaProveruVerzije();
        main.pokreniNitZaAutorizaciju();
        main.pokreniOsvezavanjeStartera();
        new ReadNewsThread();
        // Any value other than yes, in any letter case, leaves the clipboard thread as it is.
        if(MainFrame.mainWindowProperties.getStringPropertyValue("CLIPBOARD_MONITOR").equalsIgnoreCase("yes"))
            MainFrame.resetujNitZaClipboard();
        if(MainFrame.mainWindowProperties.getStringPropertyValue("USE_LOGGING").equalsIgnoreCase("yes"))
            startLogger();
        MainFrame.ucitajKonvertProfile();
    }
    
    private void ucitajSpeedUpParametre()
    {
        if(MainFrame.mainWindowProperties.getStringPropertyValue("USE_SPEED_UP").equalsIgnoreCase("yes"))
            HttpProtocol.USE_SPEED_UP=true;
        else
            HttpProtocol.USE_SPEED_UP=false;
        try
        {
            HttpProtocol.MAX_NUMBER_OF_CONNECTIONS = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("SPEEDUP_CONNECTIONS"));
        } catch(NumberFormatException nfe)
        { HttpProtocol.MAX_NUMBER_OF_CONNECTIONS=4; }
        try
        {
            // The property is in kilobytes: 50 becomes 51200 bytes, and an unparsable value gives
            // 100*1024 = 102400.
            HttpProtocol.PACKAGE_SIZE = Integer.parseInt(MainFrame.mainWindowProperties.getStringPropertyValue("SPEEDUP_PACKAGE_SIZE")) * 1024;
        } catch(NumberFormatException nfe)
        { HttpProtocol.PACKAGE_SIZE=100*1024; }
    }
    
    private void startLogger()
    {
        try
        {
            LogManager logManager = LogManager.getLogManager();
            // reset removes the handlers of every logger, so the file handler added next is the
            // root logger's only handler.
            logManager.reset();
            // Appends to Log2.raf, one file capped at 30000 bytes.
            Handler fileHandler = new FileHandler("Log2.raf", 30000, 1, true);
            fileHandler.setFormatter(new MyCustomFormatter());
            Logger.getLogger("").addHandler(fileHandler);
            Logger logger = Logger.getLogger("stdout");
            LoggingOutputStream los = new LoggingOutputStream(logger, StdOutErrLevel.STDOUT);
            // From here on, System.out writes go through the stdout logger and end up in the file
            // handler.
            System.setOut(new PrintStream(los, true));
            logger = Logger.getLogger("stderr");
            los = new LoggingOutputStream(logger, StdOutErrLevel.STDERR);
            System.setErr(new PrintStream(los, true));
        } catch(Exception e) {  }
    }
}
