// Stand-in for the component platform: the sample that carries one SMS.
package util.streams.samples;

import java.io.Serializable;

public class SmsSample implements Serializable
{ private final String phoneNumber;
  private final String message;

  public SmsSample(String phoneNumber, String message)
  { this.phoneNumber = phoneNumber;
    this.message = message;
  }

  public String getPhoneNumber()
  { return phoneNumber; }

  public String getMessage()
  { return message; }
}
