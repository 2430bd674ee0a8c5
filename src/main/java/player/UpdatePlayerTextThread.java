package player;

import javax.swing.JLabel;

public class UpdatePlayerTextThread extends Thread {

	/** trajanje čitave niti */
	private final int trajanjeNiti = 1000;
	
	/** koliki je period spavanja između dve promene; što je veće,
	 * to je i treperenje teksta sporije */
	private final int spavaIzmedjuOsvezavanja = 50; 
	

	/** label koji treba da se osveži */
	private JLabel label;
	
	/**
	 * Replaced from other threads through setNewText while run is looping.
	 */
	private volatile String textBlink;
	
	/** da li nit radi? */
	private boolean work;


	/**
	 * konstruktor
	 * @param label - label u kome se prikazuje tekst
	 * @param textBlink - tekst koji se prikazuje
	 */
	public UpdatePlayerTextThread(JLabel label, String textBlink) {
		this.label = label;
		this.textBlink = textBlink;
		work = true;
		// The thread starts itself, so a caller never calls start() and must not call it again.
		start();
	}

	@Override
	public void run() {
		System.out.println("pocetak - " + getName());
		
		String oldText = label.getText();
		String newText = textBlink;
		
		label.setText(textBlink);
		label.setIcon(null);
		
		// treperenje UI elementa
        try {
        	double iteracija = trajanjeNiti;
        	// Number of quiet ticks before the old text returns: 1000 / 50 = 20 ticks, about one
        	// second.
        	iteracija = iteracija/spavaIzmedjuOsvezavanja;
        	double brojac = iteracija;
        			
 			while (brojac > 0) {
 				sleep(spavaIzmedjuOsvezavanja);
 				
 				// A text changed through setNewText restarts the full countdown, so the label
 				// holds until no change arrives for a whole period.
 				if(!newText.equals(textBlink)) {		// promenjen je zahtevan tekst
 					label.setText(textBlink);
 					newText = textBlink;
 					brojac = iteracija;
 					
 				} else {
 					brojac--;
 				}
 			}
 			
         } catch (Exception e) {
			e.printStackTrace();
		}
         
        // Restores the text captured before blinking even after an interrupt, but the icon cleared
        // earlier is not put back.
        label.setText(oldText);        
		work = false;
		System.out.println("kraj - " + getName());
	}

	
	/**
	 * postavlja novi text za treperenje u zadatom label-u
	 * @param textBlink - novi tekst
	 */
	public void setNewText(String textBlink) {
		this.textBlink = textBlink;
	}

	
	/**
	 * Becomes true only after run has restored the old text.
	 */
	public boolean isFinished() {
		return !work;
	}
}
