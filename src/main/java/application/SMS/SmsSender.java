/*
 * Collects SMS entries from a window and emits them as samples. Each pass of the run loop blocks
 * until the user submits a number and a text, wraps both in an SmsSample, writes it out and shows
 * a confirmation; destroy closes the window.
 */
package application.SMS;

import model.StopBCException;
import model.osagaia.BCModel;

import util.streams.samples.SmsSample;

public class SmsSender extends BCModel
{ private static final long serialVersionUID = 64240010200000001L;
  private String tel;
  private String message;
  /**
   * Marked transient, so the window is left out of serialization; run_BC creates it anew.
   */
  private transient WindowSmsSender fenetre;

  public void init() throws StopBCException, InterruptedException
  { }

  public void run_BC() throws StopBCException, InterruptedException
  { fenetre = new WindowSmsSender();
    while(isRunning())
    {
      // Blocks until the send button is pressed with both fields non-empty, so the two reads below
      // see a completed entry.
      fenetre.attendreSaisie();
      tel = fenetre.getTelephone();
      message = fenetre.getMessage();
      SmsSample mesg = new SmsSample(tel,message);
      writeSample(mesg);
      fenetre.afficheEtat("SMS envoye a : "+mesg.getPhoneNumber());
    }
    
  }

  public void destroy() throws StopBCException, InterruptedException
  { fenetre.dispose(); }

  public float levelStateQoS()
  { return 1.0f; }
}
