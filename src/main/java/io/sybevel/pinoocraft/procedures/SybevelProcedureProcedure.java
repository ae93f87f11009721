/*
 * Turns a command's two parameters into HTTP POST calls against the base URL kept in the player's
 * attached variables. execute reads parameter "0" as a pin number and parameter "1" as the action,
 * then runs every branch that matches it. The branches are open, close, input or output mode, or a
 * numeric state that is only echoed back to the player. Each request goes through
 * sendRequestAndDisplayMessage, which calls sendPostRequest and shows the chat line only when a
 * response came back.
 */
package io.sybevel.pinoocraft.procedures;

import io.sybevel.pinoocraft.network.PinoocraftModVariables;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class SybevelProcedureProcedure 
{
	public static void execute(Entity entity, HashMap cmdparams) 
	{
		if (Objects.equals(entity, null) || Objects.equals(cmdparams, null)) ///Bu şart sağlanmaz ise kod çalışmayacaktır.
			return;
		
			String server_ip = (entity.getData(PinoocraftModVariables.PLAYER_VARIABLES)).sybevelIpAdress; ///IP ve portu değişkene aktarır.
			String durum = "";
			String kapi = "";
			String kapi_modu="";

			// Non-numeric input becomes -1.0, which fails the 1..10 range test in every branch
			// below, so nothing is sent.
			double kapi_sec= convert(cmdparams.get("0").toString()); ///Seçilen kapıya göre işlem gerçekleştirir
			var gelen= cmdparams.get("1").toString(); ///Seçilen işlemi belirler. Mevcutlar açma kapama, kapama, kapı modunu belirleme, belirlenen kapı durumunu belirleme.
			
	     /* Seçim gerçekleştirmek için seçilen kapı değeri 1 ve 10 değerleri arasında olmak zorundadır. */		
            if (kapi_sec>=1 && kapi_sec<=10 && gelen.contains("ac"))
            	{
            		// The range check accepts fractions: 2.5 passes, and formatDecimal rounds it
            		// half-even to "2", giving the path /kapi2_ac.
            		kapi=  formatDecimal(kapi_sec);
            	sendRequestAndDisplayMessage(entity,server_ip+"/kapi"+kapi+"_ac","", "SybevelCraft "+kapi+". Kapı açıldı!");
            	} 
            
					// These ifs are independent, not else-if, so an action string that matches
					// several tests fires several requests.
					if (kapi_sec>=1 && kapi_sec<=10 && gelen.contains("kapat"))
           			{
							kapi=  formatDecimal(kapi_sec);
							sendRequestAndDisplayMessage(entity,server_ip+"/kapi"+kapi+"_kapat", "","SybevelCraft "+kapi+". Kapı kapatıldı!");
           			}
					
					// A purely numeric action, e.g. "1", only reports the new state to the player;
					// no HTTP request is made for it.
					if (kapi_sec>=1 && kapi_sec<=10 && convert(gelen) >=0 )
           			{
					 kapi=  formatDecimal(kapi_sec);
					 durum=gelen;
					if ((entity instanceof Player _player && !_player.level().isClientSide()))
                    	_player.displayClientMessage(Component.literal("SybevelCraft "+kapi+". Kapı "+durum+" olarak ayarlandı!"), (false));
					}
					
					if (kapi_sec>=1 && kapi_sec<=10 && gelen.contains("giris"))
           			{
							kapi=  formatDecimal(kapi_sec);
							kapi_modu="input";
							// Both mode changes go to one shared endpoint with a form-style body,
							// e.g. pin=4&mode=input, sent as text/plain.
							sendRequestAndDisplayMessage(entity,server_ip+"/pin_mode", "pin="+kapi+"&mode="+kapi_modu,"SybevelCraft "+kapi+". Kapı giriş olarak ayarlandı.");
						}
					
					if (kapi_sec>=1 && kapi_sec<=10 && gelen.contains("cikis"))
           			{
							kapi=  formatDecimal(kapi_sec);
							kapi_modu="output";
							sendRequestAndDisplayMessage(entity,server_ip+"/pin_mode", "pin="+kapi+"&mode="+kapi_modu,"SybevelCraft "+kapi+". Kapı çıkış olarak ayarlandı.");
							}
					}

/**
 * Parses after trimming, so " 4 " gives 4.0; any failure, including a null argument, yields -1.0,
 * which callers treat as out of range.
 */
private static double convert(String string) ///kaypan nokta olarak çeviri yapar eğer yazı içeriyorsa -1.0 döner.
 {
        try 
		{
            return Double.parseDouble(string.trim());
        } 
		catch (Exception e) 
		{
            return -1.0;
        }
    }
	private static String formatDecimal(double number)
	 {
		// The ## pattern drops the fraction, rounding half-even, so 3.0 prints as "3" rather than
		// "3.0".
		DecimalFormat decimalFormat = new DecimalFormat("##");
		return decimalFormat.format(number);
	}
	/// Sonuç dönmeyecek şekilde HTTP isteği yapar ve işlemin durumunu ekrana döner.
    private static void sendRequestAndDisplayMessage(Entity entity,String url, String postData,String successMessage) 
	{
        // sendPostRequest is evaluated first, so the request is sent even when the entity is not a
        // server-side player; only the message depends on those tests.
        if (sendPostRequest(url, postData) != null && entity instanceof Player _player && !_player.level().isClientSide())
            _player.displayClientMessage(Component.literal(successMessage), (false));
    }
	public static String sendPostRequest(String urlString, String postData) 
	{
        StringBuilder result = new StringBuilder();
        try 
		{
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "text/plain; utf-8");
            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            // Yazı verisini gövde olarak gönderiyoruz
            try (OutputStream os = conn.getOutputStream()) 
				{
                byte[] input = postData.getBytes("utf-8");
                os.write(input, 0, input.length);
				}

            // Yanıtı oku
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
            String responseLine;
            while ((responseLine = br.readLine()) != null) 
			{
                result.append(responseLine.trim());
				}
            br.close();

        } catch (Exception e) 
		{
            e.printStackTrace();
            // Any failure returns null and suppresses the success message. This includes a
            // malformed URL, a timeout, or an error status that makes getInputStream throw.
            return null;
			}

        return result.toString();
		}
}
