/*
 * Lets a player who holds the configured permission rewrite one line of the sign they are looking
 * at, using the signedit or se command. onEnable writes the default config, and the message fields
 * take colour-coded text from that config. onCommand checks, in order, the sender type, the
 * permission, the target block and the arguments. It then sets the chosen line, writes the sign
 * back and reports success.
 */
package en.ewrs728.SignEdit;

import java.io.File;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor{
	
    public void onEnable(){
    	getServer().getPluginManager().registerEvents(this, this);
    	getServer().getConsoleSender().sendMessage("§aSignEdit§f enabled!");
        File config = new File(getDataFolder() + File.separator + "config.yml");
        if(!config.exists()){
            getConfig().options().copyDefaults(true);
        }
        saveDefaultConfig();
    }
    
    /**
     * These fields are evaluated when the instance is constructed, before onEnable runs, whereas
     * Success and UnknownNum are read from the config on each command.
     */
    public String Prefix = getConfig().getString("Prefix").replaceAll("&", "§");
    public String Usage = getConfig().getString("Usage").replaceAll("&", "§");
    public String CantUse = getConfig().getString("CantUse").replaceAll("&", "§");
    public String LookAtSign = getConfig().getString("LookAtSign").replaceAll("&", "§");
    public String NoPermission = getConfig().getString("NoPermission").replaceAll("&", "§");
    
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
    	if(sender instanceof Player){
    	 Player p = (Player)sender;
        if(p.hasPermission(getConfig().getString("Permission"))){
        
        if(label.equalsIgnoreCase("signedit") || label.equalsIgnoreCase("se")){
        	// A null transparency set counts only air as see-through, and the search reaches up to
        	// 10 blocks away.
        	Block b = p.getTargetBlock(null, 10);
        	if(b.getState() instanceof Sign){
        		  if (args.length == 0) {
                      sender.sendMessage(Prefix + Usage);
                      return true;
                    }
        		  // One argument gives a line number with no text, so it is answered the same as
        		  // no arguments.
        		  if (args.length == 1) {
        			  sender.sendMessage(Prefix + Usage);
                      return true;
                    }
        		Sign s = (Sign) b.getState();
              try {
                String txt = "";
                // Joins arguments from index 1 with a trailing space, so "/se 2 Hello world"
                // yields "Hello world ".
                for (int i = 1; i < args.length; i++) {
                	txt = txt + args[i] + " ";
                }
                String text = txt.replaceAll("&", "§");
                // A non-numeric first argument jumps to the catch below, which sends UnknownNum.
                int num = Integer.parseInt(args[0]);
                // Only 0 to 4 pass this check; for example, 5 gets CantUse.
                if ((num != 0) && (num != 1) && (num != 2) && (num != 3) && (num != 4)) {
                	sender.sendMessage(Prefix + CantUse);
                  return true;
                }
                // Both 0 and 1 address the top line
                if ((num == 0) || (num == 1)) {
                	s.setLine(0, text);
                }
                // Numbers 2 to 4 map to sign index num minus one.
                if (num == 2) {
                	s.setLine(1, text);
                }
                if (num == 3) {
                	s.setLine(2, text);
                }
                if (num == 4) {
                	s.setLine(3, text);
                }
                // Without update, setLine changes only the state snapshot and not the block in the
                // world.
                s.update();
                
                // %num% is replaced by the argument exactly as typed, so "02" stays "02".
                String Success = getConfig().getString("Success").replaceAll("&", "§").replaceAll("%num%", args[0]);
                sender.sendMessage(Prefix + Success);
                return true;
                
              }catch (NumberFormatException ex) {
            	  String UnknownNum = getConfig().getString("UnknownNum").replaceAll("&", "§").replace("%num%", args[0]);
            	  sender.sendMessage(Prefix + UnknownNum);
            	  return true;

              }
        	}else {
        		  if (args.length == 0) {
                      sender.sendMessage(Prefix + Usage);
                      sender.sendMessage(Prefix + LookAtSign);
                      return true;
                    }
        		  if (args.length == 1) {
        			  sender.sendMessage(Prefix + Usage);
        			  sender.sendMessage(Prefix + LookAtSign);
                      return true;
                    }
        		  // Off a sign, any argument count gets both Usage and LookAtSign.
        		  sender.sendMessage(Prefix + Usage);
        		  sender.sendMessage(Prefix + LookAtSign);
        		  return true;
        	}
                 
              
        }
        }else {
           sender.sendMessage(Prefix + NoPermission);
        }
      }else {
          sender.sendMessage("§cOnly for player!");
      }
      // Reached only for non-players or missing permission, and returning false makes Bukkit also
      // show the command's usage.
      return false;
    }
    
}
