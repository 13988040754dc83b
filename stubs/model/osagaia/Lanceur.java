// Stand-in for the component platform: starts the SMS sender, prints each SMS it writes,
// and stops it when standard input ends.
package model.osagaia;

import application.SMS.SmsSender;
import util.streams.samples.SmsSample;

public class Lanceur
{ public static void main(String[] args) throws Exception
  { SmsSender composant = new SmsSender();
    composant.start();
    System.out.println("QoS : "+composant.levelStateQoS());
    Thread lecteur = new Thread(() ->
    { try
      { while (true)
        { SmsSample sms = (SmsSample) composant.sortie.take();
          System.out.println("SMS a "+sms.getPhoneNumber()+" : "+sms.getMessage());
        }
      }
      catch (InterruptedException e)
      { }
    });
    lecteur.setDaemon(true);
    lecteur.start();
    while (System.in.read() != -1)
    { }
    composant.stop();
    System.exit(0);
  }
}
