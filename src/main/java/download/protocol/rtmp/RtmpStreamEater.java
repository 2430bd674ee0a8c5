package download.protocol.rtmp;

import download.DownloadItem;
import download.DownloadStatus;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import program.MainFrame;

class RtmpStreamEater extends Thread{
	private InputStream is;
	private DownloadItem item;
	private RtmpProtocol protocol;
	private boolean work;
	
	/**
	 * constructor za input stream, bez protokola
	 * @param is
	 * @param item
	 */
	public RtmpStreamEater(InputStream is, DownloadItem item){
		this.is = is;
		this.item = item;
		this.protocol = null;
		work = false;
	}
	
	public RtmpStreamEater(InputStream is, DownloadItem item, RtmpProtocol protocol){
		this.is = is;
		this.item = item;
		this.protocol = protocol;
		work = false;
	}
	
	@Override
	public void run(){
		System.out.println("Rtmp stream eater ["+getName()+"]: pocetak");
		work = true;
		double d = 0; 	//skinuto u KB
		double size = 0;//predvidjena velicina
		double size2 = 0;
		boolean playerIsOn = false;
		String line = null;
		String error = "";
		double progres = 0;
		long downloaded = 0;
		long razlika = 100000;
		long staraVelicina = 0;
		
		try {
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			while (work && (line = br.readLine()) != null){
				// svaki red iz streama se stampa na konzolu
				System.out.println("Rtmp stream eater ["+getName()+"] - line: ~"+line+"~");
				if(line.indexOf(" kB")!=-1){//" kB" u nazivu oznacava red sa kolicinom skinutog
					try{
					d = Double.parseDouble(line.substring(0, line.indexOf(" kB")));
					//iz KB u bajtove
					d *= 1024;
					downloaded = (long)d;
					if(downloaded-staraVelicina>razlika || (size-downloaded)<(razlika))
					{
						//gui menja bitnije samo tada
						item.setDownloaded(downloaded);
						staraVelicina = downloaded;
					}
					
					}catch(NumberFormatException e){
					}
				}
				//uslov za pustanje fajla - kad skine vise od pola predvidjene velicine ili vise od 500000 bajtova
				if(!playerIsOn && item.getPlayInPlayer()){
					double p = downloaded;
					p /= size;
					if(p>0.5 || downloaded>500000){
						MainFrame.activePlayerModels.playFileInNewPlayer(item.getFileOut().getAbsolutePath(), item);
						playerIsOn = true;
					}
				}
				if(line.indexOf("%")!=-1){	//%	oznacava red koji predstvalja progres
					try{
					progres = Double.parseDouble(line.substring(line.lastIndexOf("(")+1, line.lastIndexOf("%")));
					if(progres > 100) 
						progres=100;
					if(item.getProgress()!= ((int)progres)){
						item.setProgress((int)progres);
						
					}}catch(NumberFormatException e){
					}
				}
				if((progres>0) && progres<15){//sto manje vise to procenata, to je gruba procena
					size2 = 100/progres;
					size2 *= d;
					
					
					if(size!=0){
						size2 += size;
						size2 /= 2;
					}
					
					if(progres%1==0)//svaki procenat da menjamo
						item.setSize((long)size2);
					size = size2;
				}
				else if(progres == 100){
					item.setSize(downloaded);
				}
				
				//vidimo da nije zaustavljen pauzom
				if(item.checkIfPaused()){
					item.setStepStoped(DownloadStatus.DOWNLOADING);
					protocol.stopDownload();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			item.error();
		}
		
		work = false;
		System.out.println("Rtmp stream eater ["+getName()+"]: kraj");
	}
	
	private String getError(String line){
		//niz stringova od odnosnog errora
		String[] greske = new String[]{""};
		for(int i=0;i<greske.length;i++){
			if(line.indexOf(greske[i])!=-1)
				return greske[i];
		}
		return "";
	}
	
	public void stopThread(){
		work = false;
	}
	
}
