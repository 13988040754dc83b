/*
 * Builds a Swing form with a phone field, a wrapping message area, a send button and a status
 * label, and lets another thread block until the user submits. attendreSaisie waits on the
 * window's monitor, and the button listener calls saisieFaite to wake every waiter, but only when
 * both fields hold text. afficheEtat shows a status line that a timer blanks after ten seconds,
 * replacing any pending blanking.
 */
package application.SMS;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TimerTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WindowSmsSender extends JFrame
{ 
  private JTextField telephone;
  private JTextArea message;
  private JButton envoyer;
  private JLabel etat;
  private java.util.Timer efface;

  public WindowSmsSender()
  { super("Envoi de SMS");
    BorderLayout placeur = new BorderLayout();
    getContentPane().setLayout(placeur);

    // Creation d'un panel contenant les champs de saisie
    // et l'invite
    JPanel haut = new JPanel();
    // Two rows and one column with 2-pixel gaps: the phone row above, the prompt below.
    haut.setLayout(new GridLayout(2,1,2,2));
    JPanel tel = new JPanel();
    tel.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
    telephone = new JTextField(30);
    tel.add(new JLabel("Numero de telephone : "));
    tel.add(telephone);
    haut.add(tel);
    haut.add(new JLabel("Saisir ici votre message",JLabel.CENTER));
    getContentPane().add(haut,BorderLayout.NORTH);

    // La zone de saisie du message
    message = new JTextArea(10,40);
    message.setWrapStyleWord(true);
    message.setLineWrap(true);
    // Only a vertical scrollbar is offered, since line wrapping keeps text within the width.
    getContentPane().add(new JScrollPane(message,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER));

    // le bouton d'envoi puis l'etat
    JPanel bas = new JPanel();
    bas.setLayout(new GridLayout(2,1,2,2));
    envoyer = new JButton("Envoyer le SMS");
    envoyer.addActionListener(new ActionEnvoyer());
    bas.add(envoyer);
    etat = new JLabel();
    bas.add(etat);
    getContentPane().add(bas,BorderLayout.SOUTH);

    // Sizes the frame from its components' preferred sizes before it is shown.
    pack();
    setVisible(true);
  }

  /**
   * Returns after a notifyAll from saisieFaite on this same window.
   */
  public synchronized void attendreSaisie()
  throws InterruptedException
  { wait();
  }

  public synchronized void saisieFaite()
  { notifyAll();
  }

  public void afficheEtat(String msg)
  { etat.setText(msg);
    // Cancels the previous timer so an older ten-second clear cannot blank this newer message
    // early.
    if (efface != null) efface.cancel();
    // A daemon timer, so it does not keep the JVM alive.
    efface = new java.util.Timer(true);
    // 1000*10 ms gives a 10-second delay.
    efface.schedule(new TacheEfface(),1000*10);
  }

  public String getTelephone()
  { return telephone.getText();
  }

  public String getMessage()
  { return message.getText();
  }

  // Classe interne d'evenement "bouton envoyer"

  private class ActionEnvoyer
  implements ActionListener
  { public synchronized void actionPerformed(ActionEvent e)
    { if (telephone.getText().length() != 0 && message.getText().length() != 0)
      saisieFaite();
    }
  }

  // Classe interne de la tache de temporisation

  private class TacheEfface extends TimerTask
  { public void run()
    { etat.setText("");
    }
  }
}
